package format;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

/** toString helper of the older version's data classes: the last value and the closing character. */
public final class ToStringBuilder {
    private ToStringBuilder() {
    }

    public static String closeWith(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Writes the collection's size, then gives the iterator its items are written from. */
    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }
}
