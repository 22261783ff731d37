/*
 * Suspend block that reports once whether the challenge has passed. It reads the current
 * ServiceSession from a Compose MutableState, takes its isChallengePassed value and hands it to
 * onResult. It reads the state a single time per run, does not collect later changes and finishes
 * without suspending.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class LogoutStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final MutableState state;

    public LogoutStateCollector(Function1 onResult,
                                MutableState state,
                                Continuation continuation) {
        super(2, continuation);
        this.onResult = onResult;
        this.state = state;
    }

    /**
     * The first argument is ignored; the copy shares the same callback and state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state =
                this.state;
        return new LogoutStateCollector(this.onResult, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogoutStateCollector logoutStateCollector =
                (LogoutStateCollector) create((CoroutineScope) obj,
                        (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, so callers always get Unit.
        logoutStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean isPassed =
                ((ServiceSession) this.state.getValue()).isChallengePassed();
        this.onResult.invoke(isPassed);
        return Unit.INSTANCE;
    }
}
