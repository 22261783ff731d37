package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData;

/**
 * Coroutine body that runs once and hands the stored profile data to the callback without
 * suspending.
 */
public final class ChooserSuspendLambda extends xb.i_2 implements Fb.n_2 {
    public final Fb.k $eventFlow$delegate;
    public final CreateProfileData $result;

    public ChooserSuspendLambda(Fb.k unaryFunction, CreateProfileData createProfileData, vb.d_2 continuation) {
        super(2, continuation);
        this.$eventFlow$delegate = unaryFunction;
        this.$result = createProfileData;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        return new ChooserSuspendLambda(this.$eventFlow$delegate, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChooserSuspendLambda chooserSuspendLambda = (ChooserSuspendLambda) create((Yc.z_2) obj, (vb.d_2) obj2);
        rb.B_2 unit = rb.B_2.a;
        chooserSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        this.$eventFlow$delegate.invoke(this.$result);
        return rb.B_2.a;
    }
}
