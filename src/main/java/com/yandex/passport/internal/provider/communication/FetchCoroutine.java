/*
 * Suspend lambda bound to a ServiceHolder and an AuthMode. When run, it rethrows any failure it
 * was resumed with and checks that the service's client is present. It then returns a
 * CommunicationText made from null, finishing without ever suspending.
 */
package com.yandex.passport.internal.provider.communication;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.api.AuthMode;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthMode request;

    public final ServiceHolder service;

    public FetchCoroutine(ServiceHolder serviceHolder, AuthMode authMode, Continuation continuation) {
        super(2, continuation);
        this.service = serviceHolder;
        this.request = authMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchCoroutine(service, request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy each time, so this instance can be invoked repeatedly.
        return ((FetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getClass() makes a null client throw NullPointerException right here.
        service.client.getClass();
        return new CommunicationText(null);
    }
}
