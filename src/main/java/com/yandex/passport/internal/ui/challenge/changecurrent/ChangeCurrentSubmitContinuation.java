/*
 * Suspension frame for AccountInfo.submit. It holds a Uid and two AccountInfo values across the
 * suspension together with the last resume value, and calls submit again on resume.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeCurrentSubmitContinuation extends ContinuationImpl {
    public com.yandex.passport.common.core.Uid credentials;
    public AccountInfo first;
    public AccountInfo second;
    public Object result;
    public int resultState;
    public final AccountInfo owner;

    public ChangeCurrentSubmitContinuation(AccountInfo accountInfo, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = accountInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set before re-entry, and both data arguments are passed
        // as null, so submit continues from the values held in this frame.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.submit(null, null, this);
    }
}
