/*
 * Suspend lambda that returns its captured string right away, after rethrowing any failure it was
 * resumed with. It never suspends.
 */
package com.yandex.passport.internal.provider.communication;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class TokenStringCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String token;

    public TokenStringCoroutine(String token, Continuation continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a new instance holding the same string for the given continuation. The receiver
        // argument is ignored.
        return new TokenStringCoroutine(this.token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy per call, so this object can serve many invocations.
        return ((TokenStringCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.token;
    }
}
