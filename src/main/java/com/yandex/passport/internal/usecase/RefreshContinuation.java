/*
 * State holder for CheckAgeUseCase.checkAge while it waits: BiometricAuthParams, the resume point
 * and the delivered value. On resume, checkAge is called again with this object, and its result is
 * returned as is.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public BiometricAuthParams params;
    public final CheckAgeUseCase useCase;

    public RefreshContinuation(CheckAgeUseCase checkAgeUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = checkAgeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.checkAge(null, this);
    }
}
