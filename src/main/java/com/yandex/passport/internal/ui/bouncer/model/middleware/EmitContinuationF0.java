/*
 * Keeps a StateCollector emit call resumable; on resumption invokeSuspend puts the incoming value
 * in result, sets the top bit of label and calls emit again with null and this object.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import A.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF0 extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollector collector;

    public EmitContinuationF0(StateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
