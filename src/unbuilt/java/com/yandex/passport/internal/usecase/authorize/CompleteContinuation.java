package com.yandex.passport.internal.usecase.authorize;

public final class CompleteContinuation extends xb.c_2 {
    public AuthorizeByPasswordParams params;
    /**
     * params and spilledInt survive suspension here; each resume sets label's sign bit, so 3
     * becomes -2147483645.
     */
    public int spilledInt;
    public int label;
    public final AuthorizeByPasswordUseCase owner;
    public Object result;

    public CompleteContinuation(AuthorizeByPasswordUseCase authorizeByPasswordUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = authorizeByPasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
