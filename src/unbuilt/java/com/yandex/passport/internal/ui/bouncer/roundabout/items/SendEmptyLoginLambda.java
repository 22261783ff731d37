package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.AddNewAccountAction;

/**
 * Starts the add-account flow from a query row.
 */
public final class SendEmptyLoginLambda extends xb.i_2 implements Fb.k {
    public final QueryHost host;

    public SendEmptyLoginLambda(QueryHost queryHost, vb.d_2 continuation) {
        super(1, continuation);
        this.host = queryHost;
    }

    @Override
    public final vb.d_2 create(vb.d_2 continuation) {
        return new SendEmptyLoginLambda(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendEmptyLoginLambda lambda = (SendEmptyLoginLambda) create((vb.d_2) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 suspend_intrinsics = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The action gets null, so nothing from the host except its wishSource is used here.
        this.host.wishSource.send(new AddNewAccountAction(null));
        return rb.B_2.a;
    }
}
