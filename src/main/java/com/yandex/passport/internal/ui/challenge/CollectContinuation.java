/*
 * State of a suspended IndexedMiddlewareCollector.emit call. invokeSuspend records the value the
 * coroutine resumed with and sets label's sign bit, leaving its low bits unchanged. It then calls
 * emit again on the same collector with a null value and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import bouncer.middleware.IndexedMiddlewareCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedMiddlewareCollector collector;

    public CollectContinuation(IndexedMiddlewareCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
