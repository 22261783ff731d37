/*
 * Suspend lambda that always sends BouncerEffectKind.CANCEL to the roundabout controller's wish
 * source; unlike RoundaboutFlagSendLambda it checks no cancel flag.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class RoundaboutSendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final RoundaboutChunkController roundabout;

    public RoundaboutSendLambda(RoundaboutChunkController roundaboutChunkController, Continuation continuation) {
        super(1, continuation);
        this.roundabout = roundaboutChunkController;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RoundaboutSendLambda(this.roundabout, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh copy bound to the given continuation, runs the body
        // immediately and returns Unit. The body has no suspension point, so the cancel is sent
        // before invoke returns.
        RoundaboutSendLambda create = (RoundaboutSendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.roundabout.wishSource.send(BouncerEffectKind.CANCEL);
        return Unit.INSTANCE;
    }
}
