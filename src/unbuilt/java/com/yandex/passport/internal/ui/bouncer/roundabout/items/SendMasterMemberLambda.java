package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.SelectMemberAccount;

/**
 * Sends a SelectMemberAccount wish carrying both the model's uid and its masterUid. create
 * rebuilds the action from the same interactor and model, so each run gets its own instance.
 */
public final class SendMasterMemberLambda extends xb.i_2 implements Fb.k {
    public final MasterMemberItem interactor;
    public final MasterMember model;

    public SendMasterMemberLambda(MasterMemberItem interactor, MasterMember model, vb.d_2 continuation) {
        super(1, continuation);
        this.interactor = interactor;
        this.model = model;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendMasterMemberLambda(this.interactor, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy right away; the result of invokeSuspend is ignored.
        SendMasterMemberLambda lambda = (SendMasterMemberLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        this.interactor.wishSource.send(new SelectMemberAccount(this.model.uid, this.model.masterUid));
        return rb.B_2.a;
    }
}
