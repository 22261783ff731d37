/*
 * Holds suspend state for I_2.d, the widest of these holders. It keeps an A_2, an Iterator, a
 * Serializable and several general slots across suspension. Resuming stores the result in q, sets
 * the sign bit of label s, and calls d again.
 */
package app.dispatch;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class y_2 extends ContinuationImpl {
    public A_2 o;
    public Iterator p;
    public Object n;
    public Serializable m;
    public I_2 k;
    public Object l;
    public Object q;
    public int s;
    public final I_2 r;

    public y_2(I_2 store, ContinuationImpl continuation) {
        super(continuation);
        this.r = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.q = obj;
        this.s |= Integer.MIN_VALUE;
        return this.r.d(this);
    }
}
