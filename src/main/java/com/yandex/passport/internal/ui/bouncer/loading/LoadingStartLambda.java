/*
 * Two-argument suspend lambda, run with a CoroutineScope and a Continuation, that starts
 * forwarding the holder flow of the sloth object to the wish source. invoke clones it through
 * create, which ignores the scope argument, and runs the clone with Unit. invokeSuspend launches a
 * WishSourceCollector over that flow and host, then returns Unit at once without waiting for
 * collection to end.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import com.yandex.passport.internal.sloth.SlothActivityHandler;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import com.yandex.passport.sloth.ui.SlothNetworkStatus;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlothNetworkStatus sloth;
    public final BouncerWishSource host;

    public LoadingStartLambda(SlothNetworkStatus slothNetworkStatus, BouncerWishSource bouncerWishSource, Continuation continuation) {
        super(2, continuation);
        this.sloth = slothNetworkStatus;
        this.host = bouncerWishSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingStartLambda(this.sloth, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadingStartLambda loadingStartLambda = (LoadingStartLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadingStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException unless the SlothNetworkStatus given to the
        // constructor is a SlothActivityHandler.
        Flow stateFlowHolder = ((SlothActivityHandler) this.sloth).holder;
        // Building the scope from getContext() ties the launched collector to the Job in this
        // coroutine's context, so cancelling that Job also cancels collection.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(getContext()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WishSourceCollector(stateFlowHolder, null, this.host));
        return Unit.INSTANCE;
    }
}
