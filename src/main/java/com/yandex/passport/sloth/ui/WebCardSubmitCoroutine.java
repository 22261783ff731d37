/*
 * Suspend lambda that takes a SlothEvent, wraps it in a WebCardEventState and emits it to a
 * WebCardEventCollector. create stores the incoming value in event on a fresh instance, and invoke
 * runs that instance at once. The body emits the wrapped event once and then returns Unit.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.ui.sloth.webcard.WebCardEventCollector;
import com.yandex.passport.sloth.SlothEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WebCardSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final WebCardEventCollector webCard;

    public WebCardSubmitCoroutine(WebCardEventCollector webCardEventCollector, Continuation continuation) {
        super(2, continuation);
        this.webCard = webCardEventCollector;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WebCardSubmitCoroutine webCardSubmitCoroutine = new WebCardSubmitCoroutine(this.webCard, continuation);
        webCardSubmitCoroutine.event = value;
        return webCardSubmitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a SlothEvent; any other type throws ClassCastException here, before the body
        // runs.
        return ((WebCardSubmitCoroutine) create((SlothEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // event is read before the failure check, but a failed result still stops the emit.
        SlothEvent slothEvent = (SlothEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.webCard.emit(new WebCardEventState(slothEvent));
        return Unit.INSTANCE;
    }
}
