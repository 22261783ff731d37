package com.yandex.passport.internal.ui.challenge.vpn;

/**
 * Hands the callback to the store's dependencies consumer once and finishes without suspending.
 */
public final class VpnChallengeDismissJob extends xb.i_2 implements Fb.n_2 {
    public final WebAmProperties store;
    public final VpnChallengeCallback callback;

    public VpnChallengeDismissJob(WebAmProperties webAmProperties, VpnChallengeCallback vpnChallengeCallback, vb.d_2 continuation) {
        super(2, continuation);
        this.store = webAmProperties;
        this.callback = vpnChallengeCallback;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        return new VpnChallengeDismissJob(this.store, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once. The result is
        // always the unit value.
        VpnChallengeDismissJob vpnChallengeDismissJob = (VpnChallengeDismissJob) create((Yc.z_2) obj, (vb.d_2) obj2);
        unsigned.B_2 unit = unsigned.B_2.a;
        vpnChallengeDismissJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        this.store.dependencies.accept(this.callback);
        return unsigned.B_2.a;
    }
}
