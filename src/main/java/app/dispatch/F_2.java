/*
 * Holds suspend state for I_2.i, with slots k, l and m kept across suspension. Resuming stores the
 * result in n, sets the sign bit of label p, and re-enters i with two nulls and itself.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class F_2 extends ContinuationImpl {
    public Object l;
    public I_2 k;
    public Object n;
    public int p;
    public Object m;
    public final I_2 o;

    public F_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.o = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return this.o.i(null, null, this);
    }
}
