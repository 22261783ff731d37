package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;

public final class AttachContinuation extends xb.c_2 {
    public AttachParams params;
    public Environment environment;
    public int label;
    public final ClientUseCase owner;
    public int spilledInt;
    public Object result;

    public AttachContinuation(ClientUseCase clientUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = clientUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object attach = this.owner.attach(null, this);
        // attach returns COROUTINE_SUSPENDED unchanged so the caller suspends; a completed value
        // is wrapped in a new rb.o_2.
        return attach == wb.a_2.COROUTINE_SUSPENDED ? attach : new rb.o_2(attach);
    }
}
