/*
 * Publishes the app's background state. It reads the Boolean carried by the method's flag argument
 * and sets it as the value of the state flow held by the performer's background-state wrapper, so
 * collectors of that flow see the new value. invoke runs a fresh copy once and returns Unit.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.common.AppBackgroundStateWrapper;
import com.yandex.passport.internal.common.StateHolder;
import com.yandex.passport.internal.methods.OnAppBackgroundStateChangedMethod;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SetFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppBackgroundStatePerformer performer;
    public final OnAppBackgroundStateChangedMethod method;

    public SetFlagContinuation(final AppBackgroundStatePerformer performer, final OnAppBackgroundStateChangedMethod method, final Continuation continuation) {
        super(2, continuation);
        this.performer = performer;
        this.method = method;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new SetFlagContinuation(this.performer, this.method, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final SetFlagContinuation setFlagContinuation = (SetFlagContinuation) this.create((CoroutineScope) p1, (Continuation) p2);
        final Unit instance = Unit.INSTANCE;
        setFlagContinuation.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state changes.
        ResultKt.throwOnFailure(o);
        final AppBackgroundStateWrapper wrapper = this.performer.appBackgroundStateWrapper;
        // The cast fails with ClassCastException if the argument holds something other than a
        // Boolean; a null passes through.
        final Boolean value = (Boolean) this.method.flagArg.value;
        // The wrapper must be a StateHolder, since the cast is the only way its flow is reached.
        final MutableStateFlow state = ((StateHolder) wrapper).stateFlow;
        // MutableStateFlow keeps only the latest value and does not notify collectors when the new
        // value equals the current one.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
