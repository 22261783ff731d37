/*
 * Coroutine body that passes the captured QueryHost to the callback once per run. create copies
 * the callback and result into a fresh instance bound to the continuation. invoke builds that
 * instance with the given scope and runs the body immediately. It returns Unit without suspending.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class VpnChallengeResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final QueryHost result;

    public VpnChallengeResultCollector(Function1 callback, QueryHost queryHost, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.result = queryHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnChallengeResultCollector(this.callback, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnChallengeResultCollector vpnChallengeResultCollector = (VpnChallengeResultCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vpnChallengeResultCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback's return value is discarded, and an exception it throws propagates out
        // through invoke.
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }
}
