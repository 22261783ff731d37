/*
 * Resumption state for ConnectionSnapshotProvider.getConnectionCode. On resume it saves the value,
 * flags label and calls getConnectionCode with this object, returning whatever that call gives
 * back.
 */
package com.yandex.passport.internal.sloth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConnectionSnapshotProvider owner;

    public SlothProcessContinuation(ConnectionSnapshotProvider connectionSnapshotProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionSnapshotProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so the owner reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getConnectionCode(this);
    }
}
