/*
 * One-argument suspend lambda that pushes the RETRY effect into the ErrorPresenter's wishSource
 * and finishes with Unit, never suspending. Each invoke call gets a new instance from create, tied
 * to the Continuation it receives, and runs invokeSuspend on that copy with Unit, leaving this
 * instance unexecuted. Every copy shares the same viewModel reference.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorRetryLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ErrorPresenter viewModel;

    public ErrorRetryLambda(ErrorPresenter errorScreenController, Continuation continuation) {
        super(1, continuation);
        this.viewModel = errorScreenController;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ErrorRetryLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorRetryLambda errorRetryLambda = (ErrorRetryLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorRetryLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before RETRY reaches the wish source.
        ResultKt.throwOnFailure(obj);
        this.viewModel.wishSource.accept(BouncerEffectKind.RETRY);
        return Unit.INSTANCE;
    }
}
