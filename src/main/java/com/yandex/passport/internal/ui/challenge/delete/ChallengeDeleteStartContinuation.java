/*
 * Resumption frame for ImmediateAccountsRetriever.start, keeping a PassportAccount and a retriever
 * in loginInfo and stepOwner across suspensions.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteStartContinuation extends ContinuationImpl {
    public final ImmediateAccountsRetriever owner;
    public PassportAccount loginInfo;
    public Object result;
    public ImmediateAccountsRetriever stepOwner;
    public int label;
    public Object value;

    public ChallengeDeleteStartContinuation(ImmediateAccountsRetriever retriever,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.owner = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the sibling frames, the step outcome is kept in value; start then receives it
        // only through this object, flagged as resumed by label's sign bit.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
