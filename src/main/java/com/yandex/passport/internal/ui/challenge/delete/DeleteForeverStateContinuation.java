/*
 * Suspension frame for DeleteChallengeViewModel.refreshState. It keeps the last resume value and
 * re-enters refreshState with itself on resume.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteForeverStateContinuation extends ContinuationImpl {
    public Object result;
    public final DeleteChallengeViewModel owner;
    public int resultState;

    public DeleteForeverStateContinuation(DeleteChallengeViewModel deleteChallengeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deleteChallengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set before re-entry, marking this frame as resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.refreshState(this);
    }
}
