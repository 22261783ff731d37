/*
 * Holds suspend state for q_2.a, with the owner fixed in m. Resuming stores the result in l, sets
 * the sign bit of label n, and re-enters a with three nulls and itself.
 */
package M;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class l_2 extends ContinuationImpl {
    public q_2 k;
    public Object l;
    public final q_2 m;
    public int n;

    public l_2(q_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.m = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.l = obj;
        this.n |= Integer.MIN_VALUE;
        return this.m.a(null, null, null, this);
    }
}
