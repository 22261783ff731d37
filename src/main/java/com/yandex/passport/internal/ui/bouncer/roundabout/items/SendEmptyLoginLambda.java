/*
 * Suspend lambda that sends an AddNewAccountAction built with null through the host's wish source.
 * create rebinds the captured host to a new continuation, and invoke runs that copy once with
 * Unit. The body never suspends, so the wish is sent before invoke returns Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.internal.ui.bouncer.model.AddNewAccountAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class SendEmptyLoginLambda extends SuspendLambda implements Function1<Object, Object> {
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
        // Each call gets its own instance sharing the same host.
        SendEmptyLoginLambda lambda = (SendEmptyLoginLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspend_intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows on a failed Kotlin Result. Unit from invoke passes.
        ResultKt.throwOnFailure(obj);
        // The wish source is read as a field of the host, not through a getter as in the other
        // lambdas here.
        this.host.wishSource.send(new AddNewAccountAction(null));
        return Unit.INSTANCE;
    }
}
