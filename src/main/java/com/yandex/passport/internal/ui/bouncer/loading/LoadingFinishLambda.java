/*
 * One-argument suspend lambda that sends DISMISS to the LoadingViewBinder's wishSource and returns
 * Unit without suspending. invoke casts its argument to a Continuation, builds a new copy through
 * create that carries the same viewModel, runs invokeSuspend on that copy with Unit, and returns
 * Unit whatever happens inside, so repeated calls never reuse one instance.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingFinishLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LoadingViewBinder viewModel;

    public LoadingFinishLambda(LoadingViewBinder loadingViewBinder, Continuation continuation) {
        super(1, continuation);
        this.viewModel = loadingViewBinder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadingFinishLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        LoadingFinishLambda loadingFinishLambda = (LoadingFinishLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        loadingFinishLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so DISMISS is sent only on a normal resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.wishSource.accept(BouncerEffectKind.DISMISS);
        return Unit.INSTANCE;
    }
}
