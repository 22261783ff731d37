/*
 * Holds resumption state for the suspending checkLinkage call of CheckLinkageMethodPerformer. On
 * resume it stores the incoming result, flags label, and re-enters checkLinkage with itself as the
 * continuation.
 */
package com.yandex.passport.internal.methods.performer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.yandex.passport.common.coroutine.ResultBoxing;

public final class AccountStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckLinkageMethodPerformer performer;

    public AccountStateMachine(final CheckLinkageMethodPerformer performer, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks a resumption, and the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        final Object outcome = this.performer.checkLinkage(null, null, this);
        // A suspension marker is passed back unchanged, and any other outcome is boxed.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBoxing.box(outcome);
    }
}
