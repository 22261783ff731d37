/*
 * Holds suspend state for I_2.e. On resume it stores the result in l, sets the top bit of label n,
 * and calls e again with itself so e can continue.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class B_2 extends ContinuationImpl {
    public I_2 k;
    public Object l;
    public final I_2 m;
    public int n;

    public B_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.m = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.l = result;
        this.n |= 0x80000000;
        return this.m.e(this);
    }
}
