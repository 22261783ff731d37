/*
 * Holds suspend state for I_2.g, including the FileInputStream in l that must survive a
 * suspension. Resuming stores the result in m, sets the sign bit of label o, and calls g again.
 */
package app.dispatch;

import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class D_2 extends ContinuationImpl {
    public I_2 k;
    public FileInputStream l;
    public final I_2 n;
    public Object m;
    public int o;

    public D_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.n = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.m = result;
        this.o |= Integer.MIN_VALUE;
        return this.n.g(this);
    }
}
