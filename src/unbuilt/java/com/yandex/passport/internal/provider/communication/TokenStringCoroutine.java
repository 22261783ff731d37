package com.yandex.passport.internal.provider.communication;

import Yc.z_2;

import unsigned.B_2;

public final class TokenStringCoroutine extends xb.i_2 implements Fb.n_2 {

    public final String token;

    public TokenStringCoroutine(String token, vb.d_2 continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        // The new instance keeps the same token. A null token stays null.
        return new TokenStringCoroutine(this.token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenStringCoroutine) create((z_2) obj, (vb.d_2) obj2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(result);
        // Returns the stored token at once and never reports suspension.
        return this.token;
    }
}
