/*
 * Suspension frame for AccountInfo.load. It holds the Uid kept across a suspension and the last
 * resume value, and on resume calls load again with itself as the continuation.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeCurrentLoadContinuation extends ContinuationImpl {
    public com.yandex.passport.common.core.Uid credentials;
    public Object result;
    public final AccountInfo owner;
    public int resultState;

    public ChangeCurrentLoadContinuation(AccountInfo accountInfo, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = accountInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set before re-entering load, flagging this frame as a
        // resumption rather than a fresh call.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
