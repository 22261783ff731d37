/*
 * Resumes RequestSmsUseCase.requestLogin after a suspension, holding just the owner, the state
 * label and the awaited result.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public int label;
    public final RequestSmsUseCase owner;
    public Object result;

    public LoginContinuation(RequestSmsUseCase requestSmsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = requestSmsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument, so requestLogin works from this continuation.
        return this.owner.requestLogin(null, this);
    }
}
