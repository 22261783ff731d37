/*
 * Holds suspend state for I_2.h, with two general slots k and l. Resuming stores the result in m,
 * sets the sign bit of label o, and re-enters h.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class E_2 extends ContinuationImpl {
    public final I_2 n;
    public Object m;
    public int o;
    public Object k;
    public Object l;

    public E_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.n = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.m = result;
        this.o |= Integer.MIN_VALUE;
        return this.n.h(this);
    }
}
