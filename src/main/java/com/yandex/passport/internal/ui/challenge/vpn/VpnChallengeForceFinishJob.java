/*
 * Coroutine body run when a force-finish signal arrives. It logs a DEBUG line when the logger is
 * enabled, then dispatches a new VpnChallengeSetResultAction to the captured view model. invoke
 * requires its first argument to be Unit. It creates a fresh instance bound to the continuation
 * and runs the body at once, returning Unit without suspending.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import com.yandex.passport.common.logger.LogLevel2;
import com.yandex.passport.common.logger.Logger2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class VpnChallengeForceFinishJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAmProperties viewModel;

    public VpnChallengeForceFinishJob(WebAmProperties changeCurrentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = changeCurrentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnChallengeForceFinishJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnChallengeForceFinishJob vpnChallengeForceFinishJob = (VpnChallengeForceFinishJob) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vpnChallengeForceFinishJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Logging happens only while the delegate is enabled; the dispatch below runs either way.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "observeForceFinish trigger to finish");
        }
        // Each trigger dispatches a fresh action, yet all such actions compare equal because they
        // carry only QueryHost.INSTANCE.
        VpnChallengeSetResultAction vpnChallengeSetResultAction = new VpnChallengeSetResultAction();
        this.viewModel.dispatch(vpnChallengeSetResultAction);
        return Unit.INSTANCE;
    }
}
