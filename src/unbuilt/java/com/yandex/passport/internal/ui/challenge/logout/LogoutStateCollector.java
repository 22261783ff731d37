package com.yandex.passport.internal.ui.challenge.logout;

public final class LogoutStateCollector extends xb.i_2 implements Fb.n_2 {
    public final Fb.k onResult;
    public final O.X_2 state;

    public LogoutStateCollector(Fb.k onResult,
                                O.X_2 state,
                                vb.d_2 continuation) {
        super(2, continuation);
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        O.X_2 state =
                this.state;
        return new LogoutStateCollector(this.onResult, state, continuation);
    }

    /**
     * Runs the body at once and returns unit, whatever invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogoutStateCollector logoutStateCollector =
                (LogoutStateCollector) create((Yc.z_2) obj,
                        (vb.d_2) obj2);
        unsigned.B_2 unit = unsigned.B_2.a;
        logoutStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSuspended = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Reads isPassed from state when the body runs, not when it is created. The boxed Boolean
        // is handed to onResult without a null check.
        Boolean isPassed =
                ((LogoutViewState) this.state.getValue()).isPassed;
        this.onResult.invoke(isPassed);
        return unsigned.B_2.a;
    }
}
