/*
 * Coroutine body that reads the current state once and reports to a callback whether the challenge
 * has been passed. It completes in a single step without suspending. Each invoke makes a fresh
 * copy through create for the given continuation, runs it, and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ChangeCurrentPassedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final State state;
    public ChangeCurrentPassedSuspendLambda(Function1 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeCurrentPassedSuspendLambda(this.callback, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangeCurrentPassedSuspendLambda lambda = (ChangeCurrentPassedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is discarded. That is harmless only because the body never
        // suspends and always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        // The state value must be a ChangeCurrentState2, or the cast throws ClassCastException.
        // The Boolean it yields is passed on unchanged, including null.
        Boolean isChallengePassed = ((ChangeCurrentState2) state.getValue()).isChallengePassed();
        callback.invoke(isChallengePassed);
        return Unit.INSTANCE;
    }
}
