/*
 * Resumption state for PerformerBatch.dispatch. invokeSuspend stores the resumed value, flags
 * label and calls dispatch with this object as the continuation.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformerBatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PerformerBatch owner;

    public PerformerBatchContinuation(PerformerBatch performerBatch, ContinuationImpl continuation) {
        super(continuation);
        this.owner = performerBatch;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null because dispatch, when resumed, reads its state from here.
        return this.owner.dispatch(null, this);
    }
}
