package util;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.runtime.bindings.Serializable;

import nativeparcel.NativeParcels;

/**
 * Reads a value of a known class from a Parcel: a parcelable with that class's loader, a native
 * runtime struct from the bytes that nativeparcel.NativeParcels wrote.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<T> type) {
        return parcel.readParcelable(type.getClassLoader());
    }

    public static <T extends Serializable> T readFromParcel(Parcel parcel, Class<T> type) {
        return NativeParcels.read(parcel, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object readParcelableOf(Parcel parcel, Class<?> type) {
        if (Serializable.class.isAssignableFrom(type)) {
            return NativeParcels.read(parcel, (Class) type);
        }
        return readParcelable(parcel, (Class) type);
    }

    /** A result as its activity result's data, under the key the library's screens use ({@code activityresults}). */
    public static android.content.Intent wrap(Parcelable result) {
        return new android.content.Intent().putExtra(activityresults.ActivityResultsKt.KEY_RESULT, result);
    }
}
