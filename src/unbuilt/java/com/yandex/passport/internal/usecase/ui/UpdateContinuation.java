package com.yandex.passport.internal.usecase.ui;

public final class UpdateContinuation extends xb.c_2 {
    public int label;
    public final DisablePhonishUseCase owner;
    public Object result;

    public UpdateContinuation(DisablePhonishUseCase disablePhonishUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = disablePhonishUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Unlike the authorize continuations, returns executeSuspend's value unwrapped, including
        // COROUTINE_SUSPENDED.
        return this.owner.executeSuspend(null, this);
    }
}
