/*
 * One-argument suspend lambda that, when run, sends the DISMISS effect to the ErrorPresenter's
 * wishSource and completes with Unit without ever suspending. invoke treats its argument as a
 * Continuation and asks create for a fresh copy bound to it. It then runs invokeSuspend on that
 * copy with Unit and returns Unit, so the instance invoke is called on is never executed itself.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorObserverLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ErrorPresenter viewModel;

    public ErrorObserverLambda(ErrorPresenter errorPresenter, Continuation continuation) {
        super(1, continuation);
        this.viewModel = errorPresenter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ErrorObserverLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorObserverLambda errorObserverLambda = (ErrorObserverLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown here, and nothing is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.wishSource.accept(BouncerEffectKind.DISMISS);
        return Unit.INSTANCE;
    }
}
