package com.yandex.passport.internal.ui.sloth.webcard;

/**
 * Coroutine body that registers the listener with viewModel.dependencies each time it runs; it
 * never suspends.
 */
public final class WebCardListenerLambda extends xb.i_2 implements Fb.n_2 {

    public final WebCardScreenViewModel viewModel;

    public final WebCardEventSink listener;

    public WebCardListenerLambda(final WebCardScreenViewModel viewModel, final WebCardEventSink listener, final vb.d_2 o) {
        super(2, o);
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final vb.d_2 create(final Object coroutineScope, final vb.d_2 continuation) {
        // The view model and listener are carried over; the scope argument is not stored.
        return new WebCardListenerLambda(viewModel, listener, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        WebCardListenerLambda lambda = (WebCardListenerLambda) create((Yc.z_2) coroutineScope, (vb.d_2) continuation);
        unsigned.B_2 unit = unsigned.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        viewModel.dependencies.register(listener);
        return unsigned.B_2.a;
    }
}
