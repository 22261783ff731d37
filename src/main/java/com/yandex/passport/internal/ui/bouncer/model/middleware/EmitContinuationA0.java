/*
 * Continuation for IndexedMiddlewareCollector.emit: on resume it records the incoming value in
 * result, flags label and calls emit again with a null value and itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import bouncer.middleware.IndexedMiddlewareCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationA0 extends ContinuationImpl {

    public final IndexedMiddlewareCollector owner;
    public Object result;
    public int label;

    public EmitContinuationA0(IndexedMiddlewareCollector indexedMiddlewareCollector, Continuation continuation) {
        super(continuation);
        this.owner = indexedMiddlewareCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells emit that this call resumes earlier work.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
