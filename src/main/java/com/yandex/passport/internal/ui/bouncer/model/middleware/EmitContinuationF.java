/*
 * Resumable frame for a StateCollector emit call: invokeSuspend stores the resumed value and
 * re-enters emit with a null item and this frame, so emit works from the fields here.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import A.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateCollector collector;

    public EmitContinuationF(StateCollector collector, Continuation continuation) {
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
