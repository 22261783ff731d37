/*
 * Kotlin suspend lambda for a create-profile click. It reports CreateButtonClickReport through the
 * item's reporter, then sends a CreateNewProfileWithMasters wish built from the state's masters
 * through the item's wish source. create copies the captured item and state onto a new
 * continuation, and invoke runs that copy's body once with Unit. The body has no suspension point,
 * so it finishes within that single call, and invoke returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.report.reporters.PasswordReporter;

import com.yandex.passport.internal.report.CreateButtonClickReport;
import com.yandex.passport.internal.ui.bouncer.model.CreateNewProfileWithMasters;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendAuthErrorLambda extends SuspendLambda implements Function1<Object, Object> {
    public final CreateProfileItem item;
    public final CreateProfileState state;

    public SendAuthErrorLambda(CreateProfileItem createProfileItem, CreateProfileState createProfileState, Continuation continuation) {
        super(1, continuation);
        this.item = createProfileItem;
        this.state = createProfileState;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SendAuthErrorLambda(this.item, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call makes a new instance, so coroutine bookkeeping stays separate while the same
        // captured item and state are shared.
        SendAuthErrorLambda lambda = (SendAuthErrorLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Kotlin Result. invoke passes Unit, so the
        // check passes on that path.
        ResultKt.throwOnFailure(obj);
        PasswordReporter reporter = this.item.getCreateProfileReporter();
        // The report is sent first, so the click is already recorded if sending the wish
        // afterwards throws.
        reporter.reportEvent(CreateButtonClickReport.INSTANCE);
        // Masters are read from the state when the body runs, not when the lambda is built.
        CreateNewProfileWithMasters action = new CreateNewProfileWithMasters(this.state.getMasters());
        this.item.getWishSource().send(action);
        return Unit.INSTANCE;
    }
}
