package com.yandex.passport.internal.usecase.ui;

public final class LoginNameContinuation extends xb.c_2 {
    public RequestSmsParams params;
    /**
     * params, text and spilledInt keep requestSms state between suspensions; none are assigned in
     * this class.
     */
    public String text;
    public int label;
    public final RequestSmsUseCase owner;
    public int spilledInt;
    public Object result;

    public LoginNameContinuation(RequestSmsUseCase requestSmsUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = requestSmsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestSms(null, this);
    }
}
