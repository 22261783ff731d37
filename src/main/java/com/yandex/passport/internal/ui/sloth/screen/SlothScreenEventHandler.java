/*
 * Per-element action for a flow of SlothAction values. create copies the handler and stores one
 * element in event$0, and invokeSuspend passes that element to the shared $onEvent callback.
 * SlothScreenStateCollector uses it as the onEach step over the view model's UI state.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.SlothAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SlothScreenEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made any other way reads null here.
     */
    public Object event$0;
    public final Function1 $onEvent;

    public SlothScreenEventHandler(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$onEvent = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // An element that is not a SlothAction throws ClassCastException here, and already in
        // invoke, so $onEvent never sees it.
        SlothAction slothAction = (SlothAction) this.event$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$onEvent.invoke(slothAction);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        SlothScreenEventHandler slothScreenEventHandler = new SlothScreenEventHandler(this.$onEvent, paramContinuation);
        slothScreenEventHandler.event$0 = paramObject;
        return slothScreenEventHandler;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        SlothScreenEventHandler slothScreenEventHandler = (SlothScreenEventHandler) create((SlothAction) paramObject1, (Continuation) paramObject2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends; invoke discards its return value and always yields Unit.
        slothScreenEventHandler.invokeSuspend(unit);
        return unit;
    }
}
