package nativeparcel;

import android.os.Parcel;

import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.internal.ArchiveReader;
import com.yandex.runtime.bindings.internal.ArchiveWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Carries the native runtime's structs in a Parcel: a struct goes in as the bytes of its archive
 * (null as a null array) and comes back as a new instance filled from them.
 */
public final class NativeParcels {
    private NativeParcels() {
    }

    public static void write(Parcel parcel, Serializable value) {
        if (value == null) {
            parcel.writeByteArray(null);
            return;
        }
        ArchiveWriter writer = new ArchiveWriter();
        value.serialize(writer);
        ByteBuffer data = writer.data();
        parcel.writeByteArray(Arrays.copyOf(data.array(), data.position()));
    }

    public static void writeNative(Parcel parcel, Serializable value) {
        write(parcel, value);
    }

    public static <T extends Serializable> T read(Parcel parcel, Class<T> type) {
        byte[] bytes = parcel.createByteArray();
        if (bytes == null) {
            return null;
        }
        try {
            T value = type.getDeclaredConstructor().newInstance();
            value.serialize(new ArchiveReader(ByteBuffer.wrap(bytes)));
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName() + " from a parcel", e);
        }
    }
}
