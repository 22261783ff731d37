/*
 * Keeps the state of RequestSmsUseCase.requestSms across a suspension, namely the SmsAuthParams, a
 * string and an int, and re-enters requestSms with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginNameContinuation extends ContinuationImpl {
    public SmsAuthParams params;
    public String text;
    public int label;
    public final RequestSmsUseCase owner;
    public int spilledInt;
    public Object result;

    public LoginNameContinuation(RequestSmsUseCase requestSmsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = requestSmsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // This re-enters requestSms, not requestLogin, which LoginContinuation serves on the same
        // use case.
        return this.owner.requestSms(null, this);
    }
}
