/*
 * Phonish counterpart of SendPassportLambda. It opens the item's account-delete dialog for the
 * phonish's modern account with the phonish's delete-message override. create rebinds item and
 * phonish to a new continuation, and invoke runs that copy once with Unit, returning Unit since
 * nothing suspends.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendSelectedItemLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PhonishItem item;
    public final Phonish phonish;

    public SendSelectedItemLambda(PhonishItem item, Phonish phonish, Continuation continuation) {
        super(1, continuation);
        this.item = item;
        this.phonish = phonish;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendSelectedItemLambda(this.item, this.phonish, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendSelectedItemLambda lambda = (SendSelectedItemLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed Kotlin Result. Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // Account and override are read when the body runs.
        this.item.getAccountDeleteDialogProvider().show(this.phonish.getModernAccount(), this.phonish.getDeleteMessageOverride());
        return Unit.INSTANCE;
    }
}
