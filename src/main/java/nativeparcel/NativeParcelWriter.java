package nativeparcel;

import android.os.Parcel;

import com.yandex.runtime.bindings.Serializable;

/** Writes a native runtime struct into a Parcel, as {@link NativeParcels} does. */
public final class NativeParcelWriter {
    private NativeParcelWriter() {
    }

    public static void write(Parcel parcel, Serializable value) {
        NativeParcels.write(parcel, value);
    }
}
