// Stand-in for the maker's runtime: reads an Archive back from the bytes that ArchiveWriter wrote.
package com.yandex.runtime.bindings.internal;

import com.yandex.runtime.bindings.Archive;
import java.nio.ByteBuffer;

/**
 * Reads values in order from a rewound duplicate buffer, ignoring the arguments; byte arrays are
 * int-length-prefixed.
 */
public class ArchiveReader extends Archive {
    private final ByteBuffer buffer;

    public ArchiveReader(ByteBuffer buffer) {
        this.buffer = buffer.duplicate();
        this.buffer.rewind();
    }

    @Override
    public boolean isReader() {
        return true;
    }

    @Override
    public boolean add(boolean value) {
        return buffer.get() != 0;
    }

    @Override
    public int add(int value) {
        return buffer.getInt();
    }

    @Override
    public long add(long value) {
        return buffer.getLong();
    }

    @Override
    public float add(float value) {
        return buffer.getFloat();
    }

    @Override
    public double add(double value) {
        return buffer.getDouble();
    }

    @Override
    protected byte[] addBytes(byte[] value) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
