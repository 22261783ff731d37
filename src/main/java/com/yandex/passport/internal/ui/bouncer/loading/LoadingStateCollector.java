/*
 * Suspend lambda that, once given a CoroutineScope, launches collection of the flow from
 * waitConnectionState's interactor and returns without waiting. Values pass through
 * distinctUntilChanged and then to a LoadingVisibilityCollector that writes each one into the
 * backHandler MutableState. SlothFlowCollector joins the two with the extra argument 4. create
 * stores the scope argument on the new copy and invokeSuspend reads it back, so invokeSuspend must
 * run on an instance made by create.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import flows.SlothFlowCollector;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, which fills it with the scope argument; it stays null on an instance
     * built directly through the constructor.
     */
    public Object scope;

    public final WaitConnectionState waitConnectionState;

    public final MutableState<Boolean> backHandler;

    public LoadingStateCollector(WaitConnectionState waitConnectionState, MutableState<Boolean> compositionBackHandler, Continuation continuation) {
        super(2, continuation);
        this.waitConnectionState = waitConnectionState;
        this.backHandler = compositionBackHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingStateCollector loadingStateCollector = new LoadingStateCollector(this.waitConnectionState, this.backHandler, continuation);
        loadingStateCollector.scope = obj;
        return loadingStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's own result, which is Unit once the collection has been launched.
        return ((LoadingStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mirrors each distinct state value into the compose state within the given scope.
        FlowKt.launchIn(new SlothFlowCollector(FlowKt.distinctUntilChanged((Flow) this.waitConnectionState.getInteractor().getFlow()), new LoadingVisibilityCollector(this.backHandler, null), 4), coroutineScope);
        return Unit.INSTANCE;
    }
}
