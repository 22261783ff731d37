/*
 * Implements Record with native methods that read and write named fields of one record over the
 * NativeObject handle set in the constructor. Setters are overloaded per value kind and declared
 * to return Record; getters come as fieldAsX(name), with hasField and type(name) available to
 * check a field first, and fieldAsList hands back a List for nested values.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.Record;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class RecordBinding implements Record {
    private final NativeObject nativeObject;

    public RecordBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String    collectionId();

    @Override
    public native Record    deleteField(String name);

    @Override
    public native boolean    deleted();

    @Override
    public native byte[]    fieldAsBinary(String name);

    @Override
    public native boolean    fieldAsBool(String name);

    @Override
    public native double    fieldAsDouble(String name);

    @Override
    public native long    fieldAsInteger(String name);

    @Override
    public native List    fieldAsList(String name);

    @Override
    public native String    fieldAsString(String name);

    @Override
    public native AbsoluteTimestamp    fieldAsTimestamp(String name);

    @Override
    public native boolean    hasField(String name);

    @Override
    public native boolean    isValid();

    @Override
    public native String    recordId();

    /**
     * No setField overload takes a List, so this is the only setter here that creates a
     * list-valued field; its items are then edited through the List from fieldAsList.
     */
    @Override
    public native Record    setEmptyList(String name);

    @Override
    public native Record    setField(String name, double value);

    @Override
    public native Record    setField(String name, long value);

    @Override
    public native Record    setField(String name, AbsoluteTimestamp value);

    @Override
    public native Record    setField(String name, String value);

    @Override
    public native Record    setField(String name, boolean value);

    @Override
    public native Record    setField(String name, byte[] value);

    /**
     * Kept separate from setField because a null argument there would be ambiguous among the
     * String, AbsoluteTimestamp and byte[] overloads.
     */
    @Override
    public native Record    setNull(String name);

    @Override
    public native ValueType    type(String name);
}
