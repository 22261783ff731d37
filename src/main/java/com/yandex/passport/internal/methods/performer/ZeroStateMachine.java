/*
 * Resumption frame for SetCurrentAccountPerformer.execute. It stores the incoming result, sets the
 * top bit of label, and re-enters execute with itself as the continuation.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.yandex.passport.common.coroutine.ResultBoxing;

public final class ZeroStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public final SetCurrentAccountPerformer performer;

    public ZeroStateMachine(final SetCurrentAccountPerformer performer, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object outcome = this.performer.execute(null, this);
        // A suspension marker is passed back unchanged, and any other outcome is boxed before
        // returning.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBoxing.box(outcome);
    }
}
