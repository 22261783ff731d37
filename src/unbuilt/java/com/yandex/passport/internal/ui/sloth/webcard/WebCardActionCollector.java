package com.yandex.passport.internal.ui.sloth.webcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that passes the captured state to onAction once per run and never suspends.
 */
public final class WebCardActionCollector extends SuspendLambda implements Fb.n_2 {
    public final WebCardStateType action;

    public final Fb.k onAction;

    public WebCardActionCollector(final Fb.k onAction, final WebCardStateType action, final Continuation o) {
        super(2, o);
        this.onAction = onAction;
        this.action = action;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is ignored; only the callback and the state are carried to the new
        // instance.
        return new WebCardActionCollector(onAction, action, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        WebCardActionCollector collector = (WebCardActionCollector) create((Yc.z_2) coroutineScope, (Continuation) continuation);
        unsigned.B_2 unit = unsigned.B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        onAction.invoke(action);
        return unsigned.B_2.a;
    }
}
