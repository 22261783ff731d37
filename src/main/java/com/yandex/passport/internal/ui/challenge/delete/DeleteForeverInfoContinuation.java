/*
 * Suspension frame for DeleteChallengeViewModel.loadInfo. Alongside the usual resume value and
 * state it keeps an extra result and state pair, and it re-enters loadInfo with itself when
 * resumed.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteForeverInfoContinuation extends ContinuationImpl {
    public Object firstResult;
    public int firstState;
    public Object result;
    public final DeleteChallengeViewModel owner;
    public int resultState;

    public DeleteForeverInfoContinuation(DeleteChallengeViewModel deleteChallengeViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deleteChallengeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set before re-entry, flagging this frame as resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.loadInfo(this);
    }
}
