/*
 * Wraps the onCancel callback of a LogoutBottomSheetData as a one-argument suspend block. Each
 * invoke clones the block for the supplied continuation, runs its body straight away and returns
 * Unit, because the body has no suspension point.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final
class CancelActionLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomSheetData data;

    public CancelActionLambda(LogoutBottomSheetData data, Continuation $completion) {
        // Arity 1 matches invoke, whose only argument is the continuation.
        super(1, $completion);
        this.data = data;
    }

    @Override
    public final Object invoke(Object value) {
        // Binding a fresh copy to the caller's continuation keeps each run separate while the same
        // data is shared.
        CancelActionLambda instance = (CancelActionLambda) this.create((Continuation)value);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CancelActionLambda(this.data, completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure passed in as the result is thrown here, and onCancel is then skipped.
        ResultKt.throwOnFailure(object);
        this.data.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
