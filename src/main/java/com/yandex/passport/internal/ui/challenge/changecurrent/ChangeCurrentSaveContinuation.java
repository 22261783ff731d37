/*
 * Suspension frame for AccountInfo.save. It keeps a stage and an AccountInfo across the suspension
 * plus the last resume value, then re-enters save with itself on resume.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeCurrentSaveContinuation extends ContinuationImpl {
    public ChangeCurrentStage stage;
    public AccountInfo marker;
    public Object result;
    public final AccountInfo owner;
    public int resultState;

    public ChangeCurrentSaveContinuation(AccountInfo accountInfo, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = accountInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set before the call so save sees this frame as resumed;
        // the null first argument is passed on every resume.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.save(null, this);
    }
}
