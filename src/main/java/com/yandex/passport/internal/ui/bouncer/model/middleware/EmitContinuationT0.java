/*
 * Resumable frame for a StateCollector emit call that also keeps a FlowCollector and an int index
 * across the suspension; invokeSuspend stores the resumed value, flags label's sign bit and
 * re-enters emit with this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import A.StateCollector;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationT0 extends ContinuationImpl {
    public FlowCollector flowCollector;
    public int index;
    public int label;
    public Object result;
    public final StateCollector collector;

    public EmitContinuationT0(StateCollector collector, Continuation continuation) {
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
