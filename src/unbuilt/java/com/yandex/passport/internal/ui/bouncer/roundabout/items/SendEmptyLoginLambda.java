package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.AddNewAccountAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Starts the add-account flow from a query row.
 */
public final class SendEmptyLoginLambda extends SuspendLambda implements Fb.k {
    public final QueryHost host;

    public SendEmptyLoginLambda(QueryHost queryHost, Continuation continuation) {
        super(1, continuation);
        this.host = queryHost;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendEmptyLoginLambda(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SendEmptyLoginLambda lambda = (SendEmptyLoginLambda) create((Continuation) obj);
        rb.B_2 unit = rb.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        // The action gets null, so nothing from the host except its wishSource is used here.
        this.host.wishSource.send(new AddNewAccountAction(null));
        return rb.B_2.a;
    }
}
