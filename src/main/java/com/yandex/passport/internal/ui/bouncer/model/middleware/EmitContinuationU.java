/*
 * Continuation for IndexedMiddlewareCollector.emit: it saves the value it is resumed with, flags
 * label as resuming and re-enters emit with a null value and itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import bouncer.middleware.IndexedMiddlewareCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationU extends ContinuationImpl {

    public final IndexedMiddlewareCollector owner;
    public Object result;
    public int label;

    public EmitContinuationU(IndexedMiddlewareCollector indexedMiddlewareCollector, Continuation continuation) {
        super(continuation);
        this.owner = indexedMiddlewareCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is what marks this call to emit as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
