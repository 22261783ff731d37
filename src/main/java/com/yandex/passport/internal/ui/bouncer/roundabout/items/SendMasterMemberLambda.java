/*
 * Suspend lambda that selects a member account. It sends a SelectMemberAccount wish with the
 * model's uid and master uid through the interactor's wish source. create rebinds interactor and
 * model to a new continuation, and invoke runs that copy once with Unit. The body never suspends,
 * so invoke returns Unit after the send.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectMemberAccount;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendMasterMemberLambda extends SuspendLambda implements Function1<Object, Object> {
    public final MasterMemberItem interactor;
    public final MasterMember model;

    public SendMasterMemberLambda(MasterMemberItem interactor, MasterMember model, Continuation continuation) {
        super(1, continuation);
        this.interactor = interactor;
        this.model = model;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendMasterMemberLambda(this.interactor, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call gets its own instance sharing the same interactor and model.
        SendMasterMemberLambda lambda = (SendMasterMemberLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed Kotlin Result. Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // The member uid comes first and the master uid second, both from the same model.
        this.interactor.getWishSource().send(new SelectMemberAccount(this.model.getUid(), this.model.getMasterUid()));
        return Unit.INSTANCE;
    }
}
