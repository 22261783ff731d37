package l5;

import android.os.Parcel;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.internal.ArchiveReader;
import com.yandex.runtime.bindings.internal.ArchiveWriter;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Puts a native binding object into a parcel as the bytes of its archive, and reads it back into a
 * fresh instance of the given class.
 */
public final class NativeParcels {
    private NativeParcels() {
    }

    public static void writeNative(Parcel parcel, Serializable value) {
        ArchiveWriter writer = new ArchiveWriter();
        value.serialize(writer);
        ByteBuffer data = writer.data();
        parcel.writeByteArray(Arrays.copyOf(data.array(), data.position()));
    }

    public static <T extends Serializable> T readNative(Parcel parcel, Class<T> cls) {
        byte[] bytes = parcel.createByteArray();
        T value;
        try {
            value = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no empty constructor in " + cls.getName(), e);
        }
        value.serialize(new ArchiveReader(ByteBuffer.wrap(bytes)));
        return value;
    }
}
