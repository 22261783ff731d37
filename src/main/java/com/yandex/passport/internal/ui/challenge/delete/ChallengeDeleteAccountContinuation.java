/*
 * Resumption frame for DeleteChallengeViewModel.handleAction, keeping a Flow in account across the
 * suspension.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChallengeDeleteAccountContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.Flow account;
    public final DeleteChallengeViewModel owner;
    public Object result;
    public int label;

    /**
     * Takes a Continuation rather than an ContinuationImpl, unlike most sibling continuations.
     */
    public ChallengeDeleteAccountContinuation(DeleteChallengeViewModel viewModel,
                                              Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed and leaves the step number in the lower
        // bits untouched. Re-entry then passes null and this object, so only this object's fields
        // carry state back in.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAction(null, this);
    }
}
