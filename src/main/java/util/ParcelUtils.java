package util;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a parcelable of a known class with that class's loader. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<T> type) {
        return parcel.readParcelable(type.getClassLoader());
    }

    public static <T extends Parcelable> T readFromParcel(Parcel parcel, Class<T> type) {
        return readParcelable(parcel, type);
    }

    public static <T extends Parcelable> T readParcelableOf(Parcel parcel, Class<T> type) {
        return readParcelable(parcel, type);
    }
}
