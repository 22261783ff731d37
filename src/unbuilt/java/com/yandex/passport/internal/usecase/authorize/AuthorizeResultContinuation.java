package com.yandex.passport.internal.usecase.authorize;

public final class AuthorizeResultContinuation extends xb.c_2 {
    public AuthByCookieParams params;
    public int label;
    public final AuthByCookieUseCase owner;
    public Object result;

    public AuthorizeResultContinuation(AuthByCookieUseCase authByCookieUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = authByCookieUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object authorize = this.owner.authorize(null, this);
        // The COROUTINE_SUSPENDED sentinel is passed back as is so the caller suspends too; any
        // other value is wrapped in a new rb.o_2.
        return authorize == wb.a_2.COROUTINE_SUSPENDED ? authorize : new rb.o_2(authorize);
    }
}
