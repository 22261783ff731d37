/*
 * Resumes SubmitUseCase.submit with its saved SubmitParams after a suspension, and returns either
 * the suspension marker or the boxed outcome.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubmitContinuation extends ContinuationImpl {
    public SubmitParams params;
    public int label;
    public final SubmitUseCase owner;
    public Object result;

    public SubmitContinuation(SubmitUseCase submitUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = submitUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object submit = this.owner.submit(null, this);
        // Boxing is skipped for COROUTINE_SUSPENDED because ContinuationImpl compares the returned
        // value against that exact marker.
        return submit == CoroutineSingletons.COROUTINE_SUSPENDED ? submit : com.yandex.passport.common.coroutine.ResultBoxing.box(submit);
    }
}
