/*
 * Suspend lambda that sends no wish. Instead it opens the binder's account-delete dialog for the
 * account's modern account, passing the account's delete-message override. create rebinds binder
 * and account to a new continuation, and invoke runs that copy once with Unit and returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendPassportLambda extends SuspendLambda implements Function1<Object, Object> {
    public final DefaultAccount account;
    public final AccountItemBinder binder;

    public SendPassportLambda(AccountItemBinder binder, DefaultAccount account, Continuation continuation) {
        super(1, continuation);
        this.binder = binder;
        this.account = account;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Binder comes first, matching the constructor rather than the field declaration order.
        return new SendPassportLambda(this.binder, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendPassportLambda lambda = (SendPassportLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed Kotlin Result. Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // Both values are read from the captured account when the body runs.
        this.binder.getAccountDeleteDialogProvider().show(this.account.getModernAccount(), this.account.getDeleteMessageOverride());
        return Unit.INSTANCE;
    }
}
