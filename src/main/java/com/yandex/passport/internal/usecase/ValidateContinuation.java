/*
 * Suspension frame for RequestValidationUseCase.validateRequest, saving its
 * RequestValidationParams between steps; each resume stores the delivered value, sets the resume
 * flag and re-enters validateRequest, whose return value comes back unchanged.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public RequestValidationParams params;
    public Object result;
    public int label;
    public final RequestValidationUseCase useCase;

    public ValidateContinuation(RequestValidationUseCase requestValidationUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = requestValidationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.validateRequest(null, this);
    }
}
