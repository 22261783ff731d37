/*
 * Holds suspend state for I_2.j, keeping a File and two FileOutputStream slots across suspension.
 * Resuming stores the result in o, sets the sign bit of label q, and calls j again with null and
 * this object.
 */
package app.dispatch;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class H_2 extends ContinuationImpl {
    public File l;
    public FileOutputStream m;
    public Object o;
    public final I_2 p;
    public int q;
    public FileOutputStream n;
    public I_2 k;

    public H_2(I_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.p = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.o = result;
        this.q |= 0x80000000;
        return p.j(null, this);
    }
}
