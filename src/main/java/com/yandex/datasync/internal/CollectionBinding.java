/*
 * Implements Collection with native methods only: record lookups, inserts with or without a
 * caller-given id, deletion and iteration through a RecordIterator all run outside Java, and the
 * object's sole Java state is the NativeObject handle passed to its constructor.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class CollectionBinding implements Collection {
    private final NativeObject nativeObject;

    public CollectionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void    deleteRecord(String id);

    @Override
    public native String    getCollectionId();

    @Override
    public native boolean    hasRecord(String id);

    @Override
    public native Record    insertRecord();

    @Override
    public native Record    insertRecord(String recordId);

    @Override
    public native boolean    isValid();

    @Override
    public native Record    record(String id);

    @Override
    public native RecordIterator    records();
}
