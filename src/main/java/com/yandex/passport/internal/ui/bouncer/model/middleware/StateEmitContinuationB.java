/*
 * Keeps the suspended state of StateEmitter.emit: a FlowCollector, an index, the resume result and
 * the label. When resumed it saves the result, flags label and re-enters emit with itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import emitters.StateEmitter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitContinuationB extends ContinuationImpl {

    public final StateEmitter owner;
    public FlowCollector state;
    public Object result;
    public int index;
    public int label;

    public StateEmitContinuationB(StateEmitter stateEmitter, Continuation continuation) {
        super(continuation);
        this.owner = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells emit that this call resumes earlier work.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
