package com.yandex.passport.internal.ui.challenge.vpn;

/**
 * Passes the stored result to the callback once, without suspending. Each create call makes a
 * fresh copy with the same callback and result.
 */
public final class VpnChallengeResultCollector extends xb.i_2 implements Fb.n_2 {
    public final Fb.k callback;
    public final QueryHost result;

    public VpnChallengeResultCollector(Fb.k callback, QueryHost queryHost, vb.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.result = queryHost;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        return new VpnChallengeResultCollector(this.callback, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnChallengeResultCollector vpnChallengeResultCollector = (VpnChallengeResultCollector) create((Yc.z_2) obj, (vb.d_2) obj2);
        unsigned.B_2 unit = unsigned.B_2.a;
        vpnChallengeResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        this.callback.invoke(this.result);
        return unsigned.B_2.a;
    }
}
