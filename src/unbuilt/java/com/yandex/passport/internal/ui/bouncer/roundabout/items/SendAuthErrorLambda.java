package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import A0.O0_2;

import com.yandex.passport.internal.report.CreateButtonClickReport;
import com.yandex.passport.internal.ui.bouncer.model.CreateNewProfileWithMasters;

/**
 * Despite the name, this handles a create-profile click.
 */
public final class SendAuthErrorLambda extends xb.i_2 implements Fb.k {
    public final CreateProfileItem item;
    public final CreateProfileState state;

    public SendAuthErrorLambda(CreateProfileItem createProfileItem, CreateProfileState createProfileState, vb.d_2 continuation) {
        super(1, continuation);
        this.item = createProfileItem;
        this.state = createProfileState;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendAuthErrorLambda(this.item, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendAuthErrorLambda lambda = (SendAuthErrorLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The click is reported before the wish is sent, so it is recorded even if sending throws.
        O0_2 reporter = this.item.createProfileReporter;
        reporter.T0(CreateButtonClickReport.INSTANCE);
        // Only the state's masters are carried into the wish; the item supplies just the reporter
        // and the wishSource.
        CreateNewProfileWithMasters action = new CreateNewProfileWithMasters(this.state.masters);
        this.item.wishSource.send(action);
        return rb.B_2.a;
    }
}
