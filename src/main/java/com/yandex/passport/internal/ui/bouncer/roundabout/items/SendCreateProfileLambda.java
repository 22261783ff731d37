/*
 * Suspend lambda that selects a regular account. It sends a SelectAccount wish carrying the
 * account's modern account and its badges through the binder's wish source. create rebinds the
 * captured binder and account to a new continuation, and invoke runs that copy once with Unit,
 * returning Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendCreateProfileLambda extends SuspendLambda implements Function1<Object, Object> {
    public final DefaultAccount account;
    public final AccountItemBinder binder;

    public SendCreateProfileLambda(AccountItemBinder binder, DefaultAccount account, Continuation continuation) {
        super(1, continuation);
        this.binder = binder;
        this.account = account;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arguments go in constructor order, binder then account, which differs from the order the
        // fields are declared in.
        return new SendCreateProfileLambda(this.binder, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendCreateProfileLambda lambda = (SendCreateProfileLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed Kotlin Result. The Unit passed by invoke passes.
        ResultKt.throwOnFailure(obj);
        // Account and badges are both read at run time from the captured account.
        this.binder.getWishSource().send(new SelectAccount(this.account.getModernAccount(), this.account.getBadges()));
        return Unit.INSTANCE;
    }
}
