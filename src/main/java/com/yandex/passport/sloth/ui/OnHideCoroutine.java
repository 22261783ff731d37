/*
 * Single-argument suspend lambda that calls the callback held by a SlothLifecycle, if one is set.
 * create makes a fresh copy on a new continuation, and invoke runs it straight away and returns
 * Unit.
 */
package com.yandex.passport.sloth.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnHideCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final SlothLifecycle owner;

    public OnHideCoroutine(SlothLifecycle sloth, Continuation continuation) {
        super(1, continuation);
        this.owner = sloth;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new OnHideCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        return ((OnHideCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // callback is read when the body runs, not when the lambda is built, so the value current
        // at that moment is used; a null value simply skips the call.
        Function0 callback = this.owner.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
