package p1;

import android.os.Parcel;

/** Parcel helpers: a nullable Boolean kept as one byte (1 true, 0 false, -1 null). */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static Boolean readNullableBoolean(Parcel parcel) {
        byte value = parcel.readByte();
        return value == -1 ? null : Boolean.valueOf(value != 0);
    }
}
