/*
 * Resumable frame for a StateCollector emit call that also keeps a FlowCollector, a
 * SetCurrentAccountEvent and an int across the suspension; invokeSuspend saves the resumed value,
 * sets label's sign bit and re-enters emit with a null item and this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import A.StateCollector;
import kotlinx.coroutines.flow.FlowCollector;
import com.yandex.passport.internal.ui.bouncer.model.SetCurrentAccountEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationI0 extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Public so that emit can stash its working values here before suspending and read them back
     * when it is re-entered.
     */
    public FlowCollector savedState;
    public SetCurrentAccountEvent savedItem;
    public int savedIndex;
    public final StateCollector collector;

    public EmitContinuationI0(StateCollector collector, Continuation continuation) {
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
