/*
 * Coroutine body that hands a fixed WebCardStateType to the onAction callback once and finishes
 * without suspending. Each launch goes through create, which builds a fresh instance from the same
 * callback and action. invoke then runs that instance's invokeSuspend with Unit.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class WebCardActionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebCardStateType action;

    public final Function1 onAction;

    public WebCardActionCollector(final Function1 onAction, final WebCardStateType action, final Continuation o) {
        super(2, o);
        this.onAction = onAction;
        this.action = action;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new WebCardActionCollector(onAction, action, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The scope argument is only cast and checked for type here; the new instance does not
        // keep it.
        WebCardActionCollector collector = (WebCardActionCollector) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failed Result, and then onAction is
        // not called.
        ResultKt.throwOnFailure(obj);
        onAction.invoke(action);
        return Unit.INSTANCE;
    }
}
