/*
 * Suspension frame for IndexedMiddlewareCollector.emit. It stores the last resume value and calls
 * emit again with a null value and itself as the continuation.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import bouncer.middleware.IndexedMiddlewareCollector;

public final class DeleteFlowEmitContinuation extends ContinuationImpl {
    public final IndexedMiddlewareCollector collector;
    public Object result;
    public int resultState;

    public DeleteFlowEmitContinuation(IndexedMiddlewareCollector indexedMiddlewareCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedMiddlewareCollector;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        this.result = invoke;
        // The sign bit of resultState is set before re-entering emit, marking the call as a
        // resumption so the null value is not taken as a new item.
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
