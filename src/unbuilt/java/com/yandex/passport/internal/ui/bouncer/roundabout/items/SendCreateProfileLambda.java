package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;

/**
 * Despite the name, this selects the existing account rather than creating anything.
 */
public final class SendCreateProfileLambda extends xb.i_2 implements Fb.k {
    public final DefaultAccount account;
    public final AccountItemBinder binder;

    public SendCreateProfileLambda(AccountItemBinder binder, DefaultAccount account, vb.d_2 continuation) {
        super(1, continuation);
        this.binder = binder;
        this.account = account;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendCreateProfileLambda(this.binder, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendCreateProfileLambda lambda = (SendCreateProfileLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The account's own badges go along with the selection, so the receiver sees the same
        // badges the row showed.
        this.binder.wishSource.send(new SelectAccount(this.account.modernAccount, this.account.badges));
        return rb.B_2.a;
    }
}
