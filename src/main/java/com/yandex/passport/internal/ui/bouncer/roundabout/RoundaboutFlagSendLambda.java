/*
 * Suspend lambda that asks the bouncer to cancel unless the auth properties turn cancelling off:
 * when run, it sends BouncerEffectKind.CANCEL to the presenter's wish source only if
 * cancelDisabled is false.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class RoundaboutFlagSendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final AuthOptions presenter;
    public final com.yandex.passport.internal.properties.AuthProperties properties;

    public RoundaboutFlagSendLambda(com.yandex.passport.internal.properties.AuthProperties authProperties, AuthOptions authOptions, Continuation continuation) {
        super(1, continuation);
        this.properties = authProperties;
        this.presenter = authOptions;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RoundaboutFlagSendLambda(this.properties, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Copies the captured properties and presenter into a fresh instance bound to the given
        // continuation and runs its body at once. It returns Unit whatever the body yields,
        // because the body never suspends.
        RoundaboutFlagSendLambda lambda = (RoundaboutFlagSendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With cancelDisabled true the whole call does nothing.
        if (!this.properties.cancelDisabled) {
            this.presenter.wishSource.send(BouncerEffectKind.CANCEL);
        }
        return Unit.INSTANCE;
    }
}
