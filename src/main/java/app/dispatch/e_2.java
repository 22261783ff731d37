/*
 * Holds suspend state for the static method j.a_2.i. An Iterator and a Serializable are kept
 * across suspension, and unlike its siblings it has no owner field. Resuming stores the result in
 * m, sets the sign bit of label n, and re-enters i.
 */
package app.dispatch;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e_2 extends ContinuationImpl {
    public Iterator l;
    public Serializable k;
    public Object m;
    public int n;

    @Override
    public Object invokeSuspend(Object obj) {
        this.m = obj;
        this.n |= Integer.MIN_VALUE;
        return j.a_2.i(null, null, this);
    }

    public e_2(Continuation completion) {
        super(completion);
    }
}
