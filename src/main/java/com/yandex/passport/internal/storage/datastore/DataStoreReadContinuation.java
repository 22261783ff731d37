package com.yandex.passport.internal.storage.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended DataStoreManager.read call; read is re-entered with this object
 * through invokeSuspend.
 */
public final class DataStoreReadContinuation extends ContinuationImpl {
    public int label;
    public PreferenceRequest request;
    public Object resumeValue;
    public final DataStoreManager reader;

    public DataStoreReadContinuation(DataStoreManager reader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the result of the awaited step for read to pick up once it resumes.
        this.resumeValue = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.reader.read(null, this);
    }
}
