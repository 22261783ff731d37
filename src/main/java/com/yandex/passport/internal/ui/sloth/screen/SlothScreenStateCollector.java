/*
 * Starts forwarding the view model's UI state to a callback. Run in a CoroutineScope, the body
 * wraps $onEvent in a SlothScreenEventHandler, attaches it with onEach to getUiState and starts
 * collection in that scope with launchIn. The body itself returns Unit at once. The collection
 * runs as a separate coroutine, a child of that scope, so it stops when the scope is cancelled.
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

public final class SlothScreenStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope passed to create; launchIn needs it, so the body must run on an instance that came
     * from create.
     */
    public Object $this$launch;
    public final SlothScreenViewModel $slothScreenComponent;
    public final Function1 $onEvent;

    public SlothScreenStateCollector(SlothScreenViewModel slothScreenViewModel, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$slothScreenComponent = slothScreenViewModel;
        this.$onEvent = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.$this$launch;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SlothScreenViewModel slothScreenViewModel = this.$slothScreenComponent;
        // Built with a null continuation as a template; onEach calls its invoke for each element,
        // which makes a copy holding that element.
        SlothScreenEventHandler slothScreenEventHandler = new SlothScreenEventHandler(this.$onEvent, null);
        // Forwards every action to the handler within the given scope
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(slothScreenViewModel.getUiState(), slothScreenEventHandler), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        SlothScreenStateCollector slothScreenStateCollector = new SlothScreenStateCollector(this.$slothScreenComponent, this.$onEvent, paramContinuation);
        slothScreenStateCollector.$this$launch = paramObject;
        return slothScreenStateCollector;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        SlothScreenStateCollector slothScreenStateCollector = (SlothScreenStateCollector) create((CoroutineScope) paramObject1, (Continuation) paramObject2);
        Unit unit = Unit.INSTANCE;
        // invoke ignores what invokeSuspend returns and always yields Unit.
        slothScreenStateCollector.invokeSuspend(unit);
        return unit;
    }
}
