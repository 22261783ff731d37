/*
 * Suspend lambda that sends a SelectAccount wish for the phonish's modern account through the
 * item's wish source. create rebinds the captured item and phonish to a new continuation. invoke
 * runs that copy once with Unit and returns Unit, because the body never suspends.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendBouncerEventLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PhonishItem item;
    public final Phonish phonish;

    public SendBouncerEventLambda(PhonishItem item, Phonish phonish, Continuation continuation) {
        super(1, continuation);
        this.item = item;
        this.phonish = phonish;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendBouncerEventLambda(this.item, this.phonish, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call keeps coroutine state apart while reusing the same item and
        // phonish.
        SendBouncerEventLambda lambda = (SendBouncerEventLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the incoming value is a failed Kotlin Result. Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // Phonish rows pass a fixed empty list rather than any badges of their own, unlike
        // SendCreateProfileLambda, which forwards account.badges.
        this.item.getWishSource().send(new SelectAccount(this.phonish.getModernAccount(), kotlin.collections.CollectionsKt.emptyList()));
        return Unit.INSTANCE;
    }
}
