/*
 * A suspend block that removes a receiver. invoke builds a fresh copy through create and runs its
 * body once, passing Unit. The body fails fast on a failed incoming result, then unregisters the
 * stored request from the LocalBroadcastManager held lazily by the host.
 */
package com.yandex.passport.internal.sloth.performers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * A two-argument suspend block taking a scope and a continuation. It hands the stored request to
 * the host's smsConsentClient to unregister.
 */
public final class PerformerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsCodePerformer host;
    public final x4.d_2 request;

    public PerformerLambda(SmsCodePerformer smsCodePerformer, x4.d_2 request, Continuation continuation) {
        // An arity of 2 matches the scope and continuation that Function2 passes in.
        super(2, continuation);
        this.host = smsCodePerformer;
        this.request = request;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets its own instance that shares the same host and request.
        return new PerformerLambda(this.host, this.request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        PerformerLambda lambda = (PerformerLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned in its
        // place.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result coming in is rethrown here before any unregistering happens.
        ResultKt.throwOnFailure(obj);
        ((LocalBroadcastManager) this.host.smsConsentClient.getValue()).unregisterReceiver(this.request);
        return Unit.INSTANCE;
    }
}
