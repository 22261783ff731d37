package com.yandex.passport.internal.usecase.ui;

public final class LoginContinuation extends xb.c_2 {
    public int label;
    public final RequestSmsUseCase owner;
    public Object result;

    public LoginContinuation(RequestSmsUseCase requestSmsUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = requestSmsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Same owner type as LoginNameContinuation, but resumes requestLogin, not requestSms; keep
        // each continuation with its own method.
        return this.owner.requestLogin(null, this);
    }
}
