/*
 * Suspend lambda of one argument that calls the SlothLifecycle owner's callback when one is
 * present. Every invoke goes through create, so each run uses a new instance tied to the
 * continuation passed in.
 */
package com.yandex.passport.sloth.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnShowCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final SlothLifecycle owner;

    public OnShowCoroutine(SlothLifecycle sloth, Continuation continuation) {
        super(1, continuation);
        this.owner = sloth;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new OnShowCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value) {
        return ((OnShowCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The field is read once at run time into a local, which then serves both the null check
        // and the call; a null callback makes this a no-op that returns Unit.
        Function0 callback = this.owner.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
