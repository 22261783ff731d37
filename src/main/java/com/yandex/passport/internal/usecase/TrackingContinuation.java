/*
 * Holds the state of GetCookieByTokenUseCase.fetchCookieByToken over a suspension, saving its
 * UidHostParams with the resume point and the incoming value; resuming re-enters
 * fetchCookieByToken and returns its answer, suspension marker included.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingContinuation extends ContinuationImpl {
    public UidHostParams params;
    public Object result;
    public int label;
    public final GetCookieByTokenUseCase useCase;

    public TrackingContinuation(GetCookieByTokenUseCase getCookieByTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getCookieByTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchCookieByToken(null, this);
    }
}
