/*
 * Implements the List interface entirely with native methods over the NativeObject handle given to
 * the constructor. Each storable kind (double, long, AbsoluteTimestamp, String, boolean, byte
 * array and null) has its own append, insert and set variant, typed getters read an item by index,
 * and type(index) reports which ValueType an item holds, so callers can check it before choosing a
 * getter.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class ListBinding implements List {
    private final NativeObject nativeObject;

    public ListBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * One append overload per value kind; appendNull stands apart because append(null) would not
     * compile, being ambiguous among the AbsoluteTimestamp, String and byte[] overloads.
     */
    @Override
    public native List    append(double value);

    @Override
    public native List    append(long value);

    @Override
    public native List    append(AbsoluteTimestamp value);

    @Override
    public native List    append(String value);

    @Override
    public native List    append(boolean value);

    @Override
    public native List    append(byte[] value);

    @Override
    public native List    appendNull();

    /**
     * Typed getters do no conversion in Java, so the getter to call for an item is best chosen
     * from type(index).
     */
    @Override
    public native byte[]    asBinary(int index);

    @Override
    public native boolean    asBool(int index);

    @Override
    public native double    asDouble(int index);

    @Override
    public native long    asInteger(int index);

    @Override
    public native String    asString(int index);

    @Override
    public native AbsoluteTimestamp    asTimestamp(int index);

    @Override
    public native List    deleteItem(int i);

    @Override
    public native List    insert(int i, double value);

    @Override
    public native List    insert(int i, long value);

    @Override
    public native List    insert(int i, AbsoluteTimestamp value);

    @Override
    public native List    insert(int i, String value);

    @Override
    public native List    insert(int i, boolean value);

    @Override
    public native List    insert(int i, byte[] value);

    /**
     * Same ambiguity reason as appendNull: insert(i, null) would match three reference-typed
     * overloads.
     */
    @Override
    public native List    insertNull(int i);

    @Override
    public native boolean    isValid();

    @Override
    public native List    move(int index, int i);

    @Override
    public native List    set(int index, double value);

    @Override
    public native List    set(int index, long value);

    @Override
    public native List    set(int index, AbsoluteTimestamp value);

    @Override
    public native List    set(int index, String value);

    @Override
    public native List    set(int index, boolean value);

    @Override
    public native List    set(int index, byte[] value);

    @Override
    public native List    setNull(int index);

    @Override
    public native int    size();

    @Override
    public native ValueType    type(int index);
}
