/*
 * Holds suspend state for the static method androidx.compose.material3.internal.a_2.a. Resuming
 * stores the result in k, sets the sign bit of label l, and re-enters a with two nulls and itself.
 */
package M;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class c_2 extends ContinuationImpl {
    public Object k;
    public int l;

    public c_2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.k = obj;
        this.l |= Integer.MIN_VALUE;
        return androidx.compose.material3.internal.a_2.a(null, null, this);
    }
}
