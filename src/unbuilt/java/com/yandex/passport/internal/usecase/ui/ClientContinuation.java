package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.ui.ErrorWithCause;
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack;

public final class ClientContinuation extends xb.c_2 {
    public AuthBySmsTrack track;
    public Fb.n_2 function;
    public ErrorWithCause error;
    public int label;
    /**
     * connect takes three leading arguments, all null on resume; track, function and error keep
     * their values between suspensions.
     */
    public final ClientUseCase owner;
    public Object result;

    public ClientContinuation(ClientUseCase clientUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = clientUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, null, null, this);
    }
}
