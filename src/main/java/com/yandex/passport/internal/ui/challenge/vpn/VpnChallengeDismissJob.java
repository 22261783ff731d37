/*
 * Coroutine body that hands the captured callback to the accept method of the store's
 * dependencies. create copies the store and callback into a new instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend at once. The body has no
 * suspension point, so every run returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class VpnChallengeDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAmProperties store;
    public final VpnChallengeCallback callback;

    public VpnChallengeDismissJob(WebAmProperties webAmProperties, VpnChallengeCallback vpnChallengeCallback, Continuation continuation) {
        super(2, continuation);
        this.store = webAmProperties;
        this.callback = vpnChallengeCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnChallengeDismissJob(this.store, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for this cast, but the new instance does not
        // keep it.
        VpnChallengeDismissJob vpnChallengeDismissJob = (VpnChallengeDismissJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vpnChallengeDismissJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so accept is skipped when the coroutine resumes with
        // an error.
        ResultKt.throwOnFailure(obj);
        this.store.dependencies.accept(this.callback);
        return Unit.INSTANCE;
    }
}
