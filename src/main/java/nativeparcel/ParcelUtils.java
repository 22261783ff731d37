package nativeparcel;

import android.os.Parcel;

import com.yandex.runtime.bindings.Serializable;

/** Writes a native runtime struct into a Parcel; {@link NativeParcels#read} reads it back. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void write(Parcel parcel, Serializable value) {
        NativeParcels.write(parcel, value);
    }

    public static void writeNative(Parcel parcel, Serializable value) {
        NativeParcels.write(parcel, value);
    }

    public static void writeNativeObject(Parcel parcel, Serializable value) {
        NativeParcels.write(parcel, value);
    }
}
