/*
 * Coroutine body that delivers one stored DeleteAction to a callback and finishes without
 * suspending. invoke builds a fresh copy through create, so each run gets its own continuation
 * while sharing the same callback and action. It then runs that copy and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DeleteForeverActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final DeleteAction action;

    public DeleteForeverActionSuspendLambda(Function1 function1, DeleteAction deleteAction, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.action = deleteAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteForeverActionSuspendLambda(this.callback, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteForeverActionSuspendLambda t = (DeleteForeverActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is dropped; the body never suspends, so it is always Unit.
        t.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown, and the callback is then not called.
        ResultKt.throwOnFailure(obj);
        // The callback gets the same action instance each time this lambda runs.
        this.callback.invoke(this.action);
        return Unit.INSTANCE;
    }
}
