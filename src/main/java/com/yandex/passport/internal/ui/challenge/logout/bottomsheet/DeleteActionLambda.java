/*
 * Runs the onDelete callback of a LogoutBottomSheetData as a one-argument suspend block. invoke
 * creates a copy tied to the continuation it is given and runs the body in place. The body
 * contains no suspension point, so invoke returns Unit once onDelete returns.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final
class DeleteActionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomSheetData data;

    public DeleteActionLambda(LogoutBottomSheetData data, Continuation $completion) {
        // Arity 1, because the continuation is the block's only argument.
        super(1, $completion);
        this.data = data;
    }

    @Override
    public final Object invoke(Object value) {
        // A new instance for each invoke keeps runs independent, while data is shared by
        // reference.
        DeleteActionLambda instance = (DeleteActionLambda) this.create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new DeleteActionLambda(this.data, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result is thrown here, and onDelete is not reached.
        ResultKt.throwOnFailure(object);
        this.data.onDelete.invoke();

        return Unit.INSTANCE;
    }
}
