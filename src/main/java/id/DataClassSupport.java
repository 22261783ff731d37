package id;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

/** toString and parcel helpers of the program's data classes. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Writes the collection's size and hands back its iterator, for the caller to write each item. */
    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }
}
