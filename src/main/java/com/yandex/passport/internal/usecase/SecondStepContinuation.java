/*
 * Suspension frame for the static GetClientTokenUseCase.execute with no saved locals; each resume
 * records the value, flags the resume and re-enters execute with the stored useCase and this
 * object.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetClientTokenUseCase useCase;

    public SecondStepContinuation(GetClientTokenUseCase getClientTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return GetClientTokenUseCase.execute(this.useCase, null, this);
    }
}
