package com.yandex.passport.internal.ui.sloth.webcard;

/**
 * Routes web card events: password change data goes to onEvent, and popup size properties are
 * written into state.
 */
public final class WebCardEventHandler extends xb.i_2 implements Fb.n_2 {
    public final Fb.k onEvent;

    public Object event;

    public final O.X_2 state;

    public WebCardEventHandler(final Fb.k onEvent, final O.X_2 state, final vb.d_2 o) {
        super(2, o);
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final vb.d_2 create(final Object o, final vb.d_2 o2) {
        final WebCardEventHandler eventHandler = new WebCardEventHandler(onEvent, state, o2);
        // The event is stored on the new instance because invokeSuspend reads it from this field.
        eventHandler.event = o;
        return eventHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        final WebCardEventHandler eventHandler = (WebCardEventHandler) create((WebCardEvent) o, (vb.d_2) continuation);
        final unsigned.B_2 unit = unsigned.B_2.a;
        eventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final WebCardEvent o = (WebCardEvent) event;
        final wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Any event that is neither of the two handled kinds, including null, ends in the A2.c_2
        // throw below.
        if (o instanceof ChangePasswordWish) {
            final com.yandex.passport.internal.ui.ChangePasswordData data = ((ChangePasswordWish) o).data;
            onEvent.invoke(data);
        } else {
            if (o instanceof SetPopupSizeWish) {
                state.setValue(((SetPopupSizeWish) o).properties);
                return unsigned.B_2.a;
            }
            throw new A2.c_2(0);
        }
        return unsigned.B_2.a;
    }
}
