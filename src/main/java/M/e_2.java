/*
 * Holds suspend state for a call to FlowCollector.emit. The target collector stays fixed in n, k,
 * l and m hold values across a suspension, and o is the label. On resume, invokeSuspend stores the
 * result and calls emit again with null and this object.
 */
package M;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e_2 extends ContinuationImpl {
    public FlowCollector k;
    public Object l;
    public Object m;
    public int o;
    public final FlowCollector n;

    public e_2(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.n = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.m = obj;
        // Setting the sign bit of o flags this object as a resumed continuation, not a fresh call.
        this.o |= Integer.MIN_VALUE;
        return this.n.emit(null, this);
    }
}
