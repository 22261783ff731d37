/*
 * Coroutine body that launches a ResetPageState job for the activity in the scope it was created
 * with, then finishes at once. It does not wait for the launched job, so its own completion says
 * nothing about the reset. The job uses an empty extra context and default start, so it inherits
 * the scope's context.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteForeverScopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DeleteForeverActivity activity;

    public DeleteForeverScopeCoroutine(DeleteForeverActivity deleteForeverActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = deleteForeverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteForeverScopeCoroutine t = new DeleteForeverScopeCoroutine(this.activity, continuation);
        // The scope passed to create is stored so invokeSuspend can launch into it. invoke always
        // goes through create, so the scope is set before the body runs.
        t.scope = obj;
        return t;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteForeverScopeCoroutine t = (DeleteForeverScopeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is dropped; the body never suspends and always returns Unit.
        t.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch is not awaited, so cancelling the scope is what stops the reset.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPageState(this.activity, null));
        return Unit.INSTANCE;
    }
}
