/*
 * Single-argument suspend lambda that runs the callback stored in a SlothCallbackAction. create
 * binds a copy to a new continuation, and invoke runs that copy at once. The body rethrows a
 * failed result, then calls the callback synchronously and returns Unit.
 */
package com.yandex.passport.sloth.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class OnCallbackCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EbsStateType owner;

    public OnCallbackCoroutine(EbsStateType ebsStateType, Continuation continuation) {
        super(1, continuation);
        this.owner = ebsStateType;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new OnCallbackCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        return ((OnCallbackCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((SlothCallbackAction) this.owner).callback.invoke();
        return Unit.INSTANCE;
    }
}
