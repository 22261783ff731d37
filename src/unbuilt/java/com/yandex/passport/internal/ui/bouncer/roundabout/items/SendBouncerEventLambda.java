package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount;

public final class SendBouncerEventLambda extends xb.i_2 implements Fb.k {
    public final PhonishItem item;
    public final Phonish phonish;

    public SendBouncerEventLambda(PhonishItem item, Phonish phonish, vb.d_2 continuation) {
        super(1, continuation);
        this.item = item;
        this.phonish = phonish;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendBouncerEventLambda(this.item, this.phonish, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendBouncerEventLambda lambda = (SendBouncerEventLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // Phonish rows pass the fixed sb.v_2.b rather than any badges of their own, unlike
        // SendCreateProfileLambda, which forwards account.badges.
        this.item.wishSource.send(new SelectAccount(this.phonish.modernAccount, sb.v_2.b));
        return rb.B_2.a;
    }
}
