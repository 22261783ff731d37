package com.yandex.passport.internal.ui.challenge.vpn;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentViewModel;

/**
 * Reacts to a force-finish signal by logging it when logging is on and dispatching a set-result
 * action to the view model.
 */
public final class VpnChallengeForceFinishJob extends xb.i_2 implements Fb.n_2 {
    public final ChangeCurrentViewModel viewModel;

    public VpnChallengeForceFinishJob(ChangeCurrentViewModel changeCurrentViewModel, vb.d_2 continuation) {
        super(2, continuation);
        this.viewModel = changeCurrentViewModel;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        return new VpnChallengeForceFinishJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Here the first argument is the unit signal, not a coroutine scope. It is cast but not
        // used.
        VpnChallengeForceFinishJob vpnChallengeForceFinishJob = (VpnChallengeForceFinishJob) create((unsigned.B_2) obj, (vb.d_2) obj2);
        unsigned.B_2 unit = unsigned.B_2.a;
        vpnChallengeForceFinishJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "observeForceFinish trigger to finish", 8);
        }
        // A fresh action each time is fine because every instance equals every other.
        VpnChallengeSetResultAction vpnChallengeSetResultAction = new VpnChallengeSetResultAction();
        this.viewModel.dispatch(vpnChallengeSetResultAction);
        return unsigned.B_2.a;
    }
}
