/*
 * A one-argument suspend block that sends a cancel to the activity's view model as
 * BottomSheetAction.CANCEL. invoke copies the block for the given continuation with create, runs
 * the body immediately and returns Unit without suspending. Only the activity reference is
 * captured, so the view model is looked up each time the block runs.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final
class CancelLogoutAction extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomSheetActivity activity;

    public CancelLogoutAction(LogoutBottomSheetActivity activity, Continuation $completion) {
        super(1, $completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Each call works on a fresh copy bound to the given continuation, and only the activity
        // reference carries across.
        CancelLogoutAction instance = (CancelLogoutAction) this.create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CancelLogoutAction(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the view model is touched.
        ResultKt.throwOnFailure(object);
        int stability = LogoutBottomSheetActivity.stability;
        // handleAction receives CANCEL, and the view model decides what follows.
        this.activity.getViewModel().handleAction(BottomSheetAction.CANCEL);
        return Unit.INSTANCE;
    }
}
