/*
 * Keeps the resume state of ExperimentsLoader.load between suspensions; invokeSuspend records the
 * incoming value and re-enters load with this object.
 */
package com.yandex.passport.internal.flags.experiments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ExperimentsLoader.load.
public final class ExperimentCoroutine extends ContinuationImpl {
    public kotlin.Result L$0;
    public int label;
    public Object result;
    public final ExperimentsLoader this$0;

    public ExperimentCoroutine(ExperimentsLoader experimentsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = experimentsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin continuation convention the sign bit on label marks a resumption; load's
        // return value is passed back unboxed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
