// Stand-in for the maker's runtime: the two-way archive that binding structs serialize through.
// One method per value kind both writes (writer) and reads (reader: the argument is ignored and
// the read value returned). Optional values carry a presence byte. ArchiveWriter/ArchiveReader
// keep the bytes in a ByteBuffer.
package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Archive {
    public abstract boolean isReader();

    public abstract boolean add(boolean value);

    public abstract int add(int value);

    public abstract long add(long value);

    public abstract float add(float value);

    public abstract double add(double value);

    protected abstract byte[] addBytes(byte[] value);

    /** A nested native blob: written as its remaining bytes, read back as a buffer. */
    public ByteBuffer add(ByteBuffer value) {
        byte[] bytes = null;
        if (!isReader()) {
            ByteBuffer copy = value == null ? ByteBuffer.allocate(0) : value.duplicate();
            bytes = new byte[copy.remaining()];
            copy.get(bytes);
        }
        return ByteBuffer.wrap(addBytes(bytes));
    }

    private boolean present(Object value, boolean optional) {
        if (!optional) {
            return true;
        }
        return add(value != null);
    }

    public byte[] add(byte[] value, boolean optional) {
        return present(value, optional) ? addBytes(value) : null;
    }

    public String add(String value, boolean optional) {
        if (!present(value, optional)) {
            return null;
        }
        byte[] bytes = addBytes(value == null ? null : value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    public Boolean add(Boolean value, boolean optional) {
        return present(value, optional) ? (Boolean) add(value != null && value) : null;
    }

    public Integer add(Integer value, boolean optional) {
        return present(value, optional) ? (Integer) add(value == null ? 0 : value.intValue()) : null;
    }

    public Long add(Long value, boolean optional) {
        return present(value, optional) ? (Long) add(value == null ? 0L : value.longValue()) : null;
    }

    public Float add(Float value, boolean optional) {
        return present(value, optional) ? (Float) add(value == null ? 0f : value.floatValue()) : null;
    }

    public Double add(Double value, boolean optional) {
        return present(value, optional) ? (Double) add(value == null ? 0d : value.doubleValue()) : null;
    }

    /** A struct (Serializable, made by its no-argument constructor on reading) or an enum. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T add(T value, boolean optional, Class<T> cls) {
        if (!present(value, optional)) {
            return null;
        }
        if (cls.isEnum()) {
            int ordinal = add(value == null ? 0 : ((Enum) value).ordinal());
            return isReader() ? cls.getEnumConstants()[ordinal] : value;
        }
        try {
            T target = isReader() ? cls.getDeclaredConstructor().newInstance() : value;
            ((Serializable) target).serialize(this);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    public <T> List<T> add(List<T> value, boolean optional, ArchivingHandler<T> handler) {
        if (!present(value, optional)) {
            return null;
        }
        int size = add(value == null ? 0 : value.size());
        List<T> result = isReader() ? new ArrayList<>(size) : value;
        for (int i = 0; i < size; i++) {
            T item = handler.add(isReader() ? null : value.get(i), this);
            if (isReader()) {
                result.add(item);
            }
        }
        return result;
    }

    public <K, V> Map<K, V> add(Map<K, V> value, boolean optional,
                                ArchivingHandler<K> keyHandler, ArchivingHandler<V> valueHandler) {
        if (!present(value, optional)) {
            return null;
        }
        int size = add(value == null ? 0 : value.size());
        if (!isReader()) {
            for (Map.Entry<K, V> entry : value.entrySet()) {
                keyHandler.add(entry.getKey(), this);
                valueHandler.add(entry.getValue(), this);
            }
            return value;
        }
        Map<K, V> result = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            K key = keyHandler.add(null, this);
            result.put(key, valueHandler.add(null, this));
        }
        return result;
    }
}
