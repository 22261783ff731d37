package com.yandex.passport.internal.ui.sloth.webcard;

/**
 * Coroutine body that passes the captured state to onAction once per run and never suspends.
 */
public final class WebCardActionCollector extends xb.i_2 implements Fb.n_2 {
    public final WebCardStateType action;

    public final Fb.k onAction;

    public WebCardActionCollector(final Fb.k onAction, final WebCardStateType action, final vb.d_2 o) {
        super(2, o);
        this.onAction = onAction;
        this.action = action;
    }

    @Override
    public final vb.d_2 create(final Object o, final vb.d_2 continuation) {
        // The scope argument is ignored; only the callback and the state are carried to the new
        // instance.
        return new WebCardActionCollector(onAction, action, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        WebCardActionCollector collector = (WebCardActionCollector) create((Yc.z_2) coroutineScope, (vb.d_2) continuation);
        unsigned.B_2 unit = unsigned.B_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        onAction.invoke(action);
        return unsigned.B_2.a;
    }
}
