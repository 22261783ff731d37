/*
 * Frame for GetClientTokenUseCase.fetchClientToken with no saved locals. On resume it re-enters
 * fetchClientToken; a returned suspension marker is passed back as is so the resumer waits, and
 * any finished value is run through ResultBoxing.box first.
 */
package com.yandex.passport.internal.usecase;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetClientTokenUseCase useCase;

    public WrappedCallContinuation(GetClientTokenUseCase getClientTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        Object fetchClientToken = this.useCase.fetchClientToken(null, null, null, this);
        // Identity check against COROUTINE_SUSPENDED, the library's single marker object.
        if (fetchClientToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchClientToken;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(fetchClientToken);
    }
}
