package id;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

/** toString, hashCode and parcel helpers of the program's data classes. */
public final class ToStringBuilder {
    private static final String[] TOP_VIEW_STATES =
            {"ABSENT", "EMERGENCY_COLLAPSED", "EMERGENCY_EXPANDED", "UPDATE_BAR_COLLAPSED", "UPDATE_BAR_EXPANDED"};

    private ToStringBuilder() {
    }

    /** One step of a data class's hash: (acc + value) * multiplier. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineIntHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishWithString(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendStringAndFinish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendStringAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Writes the collection's size and hands back its iterator, for the caller to write each item. */
    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }

    public static <T> Iterator<T> parcelIterator(Collection<T> items, Parcel parcel) {
        return writeSizeAndIterate(items, parcel);
    }

    public static <T> Iterator<T> writeSizeAndGetIterator(Collection<T> items, Parcel parcel) {
        return writeSizeAndIterate(items, parcel);
    }

    /** The top view state is an enum held as its ordinal + 1; 0 stands for null. */
    public static String topViewStateName(int state) {
        return state >= 1 && state <= TOP_VIEW_STATES.length ? TOP_VIEW_STATES[state - 1] : "null";
    }

    public static String topViewStateToString(int state) {
        return topViewStateName(state);
    }
}
