/*
 * One-argument suspend lambda that hands DISMISS to the LoadingBinder's wishSource and completes
 * with Unit, never suspending. invoke first calls create with the given Continuation to get a
 * separate copy sharing viewModel. It then runs invokeSuspend on that copy with Unit and returns
 * Unit, leaving the receiver itself unused.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import kotlin.jvm.functions.Function1;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingObserverLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LoadingBinder viewModel;

    public LoadingObserverLambda(LoadingBinder loadingBinder, Continuation continuation) {
        super(1, continuation);
        this.viewModel = loadingBinder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadingObserverLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        LoadingObserverLambda loadingObserverLambda = (LoadingObserverLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        loadingObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown here before the effect is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.wishSource.accept(BouncerEffectKind.DISMISS);
        return Unit.INSTANCE;
    }
}
