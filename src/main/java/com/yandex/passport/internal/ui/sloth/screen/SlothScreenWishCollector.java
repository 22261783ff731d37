/*
 * Run in a CoroutineScope, the body subscribes $onSlothUiWish to the view model's getUiEvents flow
 * through a SlothUiWishHandler. It starts the collection with launchIn and returns Unit without
 * waiting for any element. The collecting coroutine is a child of the given scope and lives until
 * that scope is cancelled or the flow completes.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SlothScreenWishCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create with the scope passed to invoke; read once in invokeSuspend as the scope
     * for launchIn.
     */
    public Object $this$launch;
    public final SlothScreenViewModel $slothScreenComponent;
    public final Function1 $onSlothUiWish;

    public SlothScreenWishCollector(SlothScreenViewModel slothScreenViewModel, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$slothScreenComponent = slothScreenViewModel;
        this.$onSlothUiWish = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.$this$launch;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SlothScreenViewModel slothScreenViewModel = this.$slothScreenComponent;
        // A template handler with no continuation; each wish reaching onEach goes through its
        // invoke, which makes a copy with that wish stored.
        SlothUiWishHandler slothUiWishHandler = new SlothUiWishHandler(this.$onSlothUiWish, null);
        // Forwards every UI wish to the handler within the given scope
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(slothScreenViewModel.getUiEvents(), slothUiWishHandler), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        SlothScreenWishCollector slothScreenWishCollector = new SlothScreenWishCollector(this.$slothScreenComponent, this.$onSlothUiWish, paramContinuation);
        slothScreenWishCollector.$this$launch = paramObject;
        return slothScreenWishCollector;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        SlothScreenWishCollector slothScreenWishCollector = (SlothScreenWishCollector) create((CoroutineScope) paramObject1, (Continuation) paramObject2);
        Unit unit = Unit.INSTANCE;
        // Calling invoke twice builds two copies and so starts two separate collections, each
        // forwarding every wish.
        slothScreenWishCollector.invokeSuspend(unit);
        return unit;
    }
}
