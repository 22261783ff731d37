package com.yandex.passport.internal.provider.communication;

import Yc.z_2;

import com.yandex.passport.api.AuthMode;

import unsigned.B_2;

public final class FetchCoroutine extends xb.i_2 implements Fb.n_2 {

    public final AuthMode request;

    public final ServiceHolder service;

    public FetchCoroutine(ServiceHolder serviceHolder, AuthMode authMode, vb.d_2 continuation) {
        super(2, continuation);
        this.service = serviceHolder;
        this.request = authMode;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        // Each call makes a new instance that carries the same service and request.
        return new FetchCoroutine(service, request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCoroutine) create((z_2) obj, (vb.d_2) obj2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(result);
        // Throws NullPointerException if client is null, before any result is built.
        service.client.getClass();
        return new CommunicationText(null);
    }
}
