/*
 * Holds suspend state for I_2.f. Resuming saves the result in l, sets the sign bit of label n, and
 * passes this object back to f.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class C_2 extends ContinuationImpl {
    public I_2 k;
    public final I_2 m;
    public Object l;
    public int n;

    public C_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.m = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.l = result;
        this.n |= Integer.MIN_VALUE;
        return this.m.f(this);
    }
}
