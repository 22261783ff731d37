package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class SendPassportLambda extends xb.i_2 implements Fb.k {
    public final DefaultAccount account;
    public final AccountItemBinder binder;

    public SendPassportLambda(AccountItemBinder binder, DefaultAccount account, vb.d_2 continuation) {
        super(1, continuation);
        this.binder = binder;
        this.account = account;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendPassportLambda(this.binder, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendPassportLambda lambda = (SendPassportLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Opens the delete dialog for a default account. No wish is sent, so nothing is selected
        // by this action.
        this.binder.accountDeleteDialogProvider.show(this.account.modernAccount, this.account.deleteMessageOverride);
        return rb.B_2.a;
    }
}
