// Stand-in for the maker's runtime: writes an Archive into a growing ByteBuffer; data() returns
// it with its position at the end of what was written.
package com.yandex.runtime.bindings.internal;

import com.yandex.runtime.bindings.Archive;
import java.nio.ByteBuffer;

/**
 * Appends values to a buffer that grows to twice its capacity or needed size; a null byte array
 * becomes length 0, read back empty.
 */
public class ArchiveWriter extends Archive {
    private ByteBuffer buffer = ByteBuffer.allocate(64);

    public ByteBuffer data() {
        return buffer;
    }

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes));
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer;
    }

    @Override
    public boolean isReader() {
        return false;
    }

    @Override
    public boolean add(boolean value) {
        room(1).put((byte) (value ? 1 : 0));
        return value;
    }

    @Override
    public int add(int value) {
        room(4).putInt(value);
        return value;
    }

    @Override
    public long add(long value) {
        room(8).putLong(value);
        return value;
    }

    @Override
    public float add(float value) {
        room(4).putFloat(value);
        return value;
    }

    @Override
    public double add(double value) {
        room(8).putDouble(value);
        return value;
    }

    @Override
    protected byte[] addBytes(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        room(4 + bytes.length).putInt(bytes.length).put(bytes);
        return value;
    }
}
