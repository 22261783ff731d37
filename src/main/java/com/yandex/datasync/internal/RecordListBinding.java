/*
 * Exposes a list of typed values through the RecordList interface, with every operation
 * implemented in native code through JNI rather than in Java. Reads go by index: size, the typed
 * as-accessors, type and isValid. Changes go through append, set, insert, setNull, insertNull,
 * deleteItem and move, and each one returns a RecordList, so calls can be chained on the result.
 * The only Java-side state is the native handle given at construction.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.RecordList;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class RecordListBinding implements RecordList {

    /**
     * Final handle for the native list; no Java code in this class reads it, so any use of it
     * happens within the native method implementations.
     */
    private final NativeObject nativeObject;

    /**
     * Stores the handle as given; no null check is made here.
     */
    public RecordListBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native int size();

    @Override
    public native String asString(int index);

    @Override
    public native long asInteger(int index);

    @Override
    public native boolean asBool(int index);

    @Override
    public native double asDouble(int index);

    @Override
    public native byte[] asBinary(int index);

    @Override
    public native AbsoluteTimestamp asTimestamp(int index);

    @Override
    public native ValueType type(int index);

    @Override
    public native boolean isValid();

    /**
     * Like every mutator below, this returns a RecordList whose identity is decided by the native
     * code, not here.
     */
    @Override
    public native RecordList appendNull();

    @Override
    public native RecordList append(String value);

    @Override
    public native RecordList append(long value);

    @Override
    public native RecordList append(boolean value);

    @Override
    public native RecordList append(double value);

    @Override
    public native RecordList append(byte[] value);

    @Override
    public native RecordList append(AbsoluteTimestamp value);

    @Override
    public native RecordList set(int index, byte[] value);

    @Override
    public native RecordList set(int index, String value);

    @Override
    public native RecordList set(int index, long value);

    @Override
    public native RecordList set(int index, double value);

    @Override
    public native RecordList set(int index, AbsoluteTimestamp value);

    @Override
    public native RecordList set(int index, boolean value);

    @Override
    public native RecordList setNull(int index);

    @Override
    public native RecordList insertNull(int index);

    @Override
    public native RecordList insert(int index, String value);

    @Override
    public native RecordList insert(int index, boolean value);

    @Override
    public native RecordList insert(int index, long value);

    @Override
    public native RecordList insert(int index, double value);

    @Override
    public native RecordList insert(int index, byte[] value);

    @Override
    public native RecordList insert(int index, AbsoluteTimestamp value);

    @Override
    public native RecordList deleteItem(int index);

    @Override
    public native RecordList move(int sourceIndex, int distance);
}
