package l5;

import android.os.Parcel;
import com.yandex.runtime.bindings.Serializable;

/**
 * Puts a native binding object into a parcel as the bytes of its archive, and reads it back into a
 * fresh instance of the given class (the format of {@link nativeparcel.NativeParcels}).
 */
public final class NativeParcels {
    private NativeParcels() {
    }

    public static void writeNative(Parcel parcel, Serializable value) {
        nativeparcel.NativeParcels.write(parcel, value);
    }

    public static <T extends Serializable> T readNative(Parcel parcel, Class<T> cls) {
        return nativeparcel.NativeParcels.read(parcel, cls);
    }
}
