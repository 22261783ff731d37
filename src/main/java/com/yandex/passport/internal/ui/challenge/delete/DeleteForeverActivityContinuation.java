/*
 * Suspension frame for DeleteForeverActivity.complete. It keeps the last resume value and
 * re-enters complete with false and itself when resumed.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteForeverActivityContinuation extends ContinuationImpl {
    public Object result;
    public final DeleteForeverActivity owner;
    public int resultState;

    public DeleteForeverActivityContinuation(DeleteForeverActivity deleteForeverActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deleteForeverActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set first so complete sees a resumption; the false
        // argument is passed on every resume.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.complete(false, this);
    }
}
