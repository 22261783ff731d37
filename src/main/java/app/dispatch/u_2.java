/*
 * Holds suspend state for v_2.emit, with the collector fixed in m. Resuming stores the result in
 * k, sets the sign bit of label l, and calls emit again with null and itself.
 */
package app.dispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class u_2 extends ContinuationImpl {
    public final v_2 m;
    public Object k;
    public int l;

    public u_2(v_2 collector, Continuation continuation) {
        super(continuation);
        this.m = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.k = obj;
        this.l |= Integer.MIN_VALUE;
        return this.m.emit(null, this);
    }
}
