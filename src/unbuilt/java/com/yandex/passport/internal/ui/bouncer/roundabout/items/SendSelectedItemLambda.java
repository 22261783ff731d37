package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class SendSelectedItemLambda extends xb.i_2 implements Fb.k {
    public final PhonishItem item;
    public final Phonish phonish;

    public SendSelectedItemLambda(PhonishItem item, Phonish phonish, vb.d_2 continuation) {
        super(1, continuation);
        this.item = item;
        this.phonish = phonish;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendSelectedItemLambda(this.item, this.phonish, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendSelectedItemLambda lambda = (SendSelectedItemLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Despite the class name, this only opens the delete dialog for the phonish account. No
        // wish is sent, and deleteMessageOverride is passed through as is.
        this.item.accountDeleteDialogProvider.show(this.phonish.modernAccount, this.phonish.deleteMessageOverride);
        return rb.B_2.a;
    }
}
