/*
 * A one-argument coroutine block that, when run, calls the delegate's invoke() and returns Unit.
 * It never suspends, so the whole run completes synchronously.
 */
package com.yandex.passport.internal.ui.authsdk;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class AuthSdkLaunchBlock extends SuspendLambda implements Function1<Object, Object> {
    public final AuthSdkDelegate delegate;

    public AuthSdkLaunchBlock(AuthSdkDelegate authSdkDelegate, Continuation continuation) {
        super(1, continuation);
        this.delegate = authSdkDelegate;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AuthSdkLaunchBlock(this.delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is taken as the completion continuation. A fresh block is created for it
        // and run at once with Unit as the resumed value, and the delegate's own return value is
        // discarded.
        AuthSdkLaunchBlock authSdkLaunchBlock = (AuthSdkLaunchBlock) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        authSdkLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the delegate runs.
        ResultKt.throwOnFailure(obj);
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
