/*
 * Suspend lambda that forwards one UiEvent to a SlothActionHolder's event handler. create copies
 * the holder and event into a fresh instance bound to a new continuation, and invoke runs that
 * instance at once. The body sends the event a single time and returns Unit.
 */
package com.yandex.passport.sloth.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlothActionHolder holder;
    public final UiEvent event;

    public ActionCoroutine(SlothActionHolder holder, UiEvent event, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionCoroutine(this.holder, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws ClassCastException; the body never uses
        // the scope itself.
        return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the send, so a failed resume never delivers the
        // event.
        ResultKt.throwOnFailure(result);
        this.holder.eventHandler.send(this.event);
        return Unit.INSTANCE;
    }
}
