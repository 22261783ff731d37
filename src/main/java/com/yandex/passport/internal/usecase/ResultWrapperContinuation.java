/*
 * Resumes GetCookieByTokenUseCase.getCookie, keeping no locals besides the resume point and the
 * delivered value. When getCookie finishes instead of suspending again, its value is passed
 * through ResultBoxing.box before returning; the suspension marker goes back unchanged so the
 * resumer waits again.
 */
package com.yandex.passport.internal.usecase;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetCookieByTokenUseCase useCase;

    public ResultWrapperContinuation(GetCookieByTokenUseCase getCookieByTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getCookieByTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        Object cookie = this.useCase.getCookie(null, null, this);
        if (cookie == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return cookie;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(cookie);
    }
}
