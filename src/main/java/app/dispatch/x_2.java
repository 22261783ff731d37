/*
 * Holds suspend state for the static method I_2.b, keeping an I_2 and a CompletableDeferred across
 * suspension. Resuming stores the result in n, sets the sign bit of label p, and re-enters b for
 * owner o.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class x_2 extends ContinuationImpl {
    public Object k;
    public I_2 l;
    public Object n;
    public int p;
    public kotlinx.coroutines.CompletableDeferred m;

    public final I_2 o;

    public x_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.o = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return I_2.b(this.o, null, this);
    }
}
