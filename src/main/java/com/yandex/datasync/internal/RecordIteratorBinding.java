/*
 * Walks records through two native calls, hasNext and next, on the NativeObject handle held since
 * construction; both end-of-iteration and error handling are decided natively.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.runtime.NativeObject;

public class RecordIteratorBinding implements RecordIterator {
    private final NativeObject nativeObject;

    public RecordIteratorBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean    hasNext();

    @Override
    public native Record    next();
}
