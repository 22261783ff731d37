/*
 * Forwards single SlothWish values to $handler. create makes a copy that keeps the shared callback
 * and stores one wish in wish$0, and invokeSuspend casts that wish and invokes the callback once.
 * SlothScreenWishCollector plugs it into onEach over the view model's UI events.
 */
package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.SlothWish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SlothUiWishHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object wish$0;
    public final Function1 $handler;

    public SlothUiWishHandler(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$handler = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A value that is not a SlothWish throws ClassCastException here, and already in invoke,
        // so $handler is not called for it.
        SlothWish slothWish = (SlothWish) this.wish$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$handler.invoke(slothWish);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        SlothUiWishHandler slothUiWishHandler = new SlothUiWishHandler(this.$handler, paramContinuation);
        slothUiWishHandler.wish$0 = paramObject;
        return slothUiWishHandler;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        SlothUiWishHandler slothUiWishHandler = (SlothUiWishHandler) create((SlothWish) paramObject1, (Continuation) paramObject2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends; invoke discards its return value and always yields Unit.
        slothUiWishHandler.invokeSuspend(unit);
        return unit;
    }
}
