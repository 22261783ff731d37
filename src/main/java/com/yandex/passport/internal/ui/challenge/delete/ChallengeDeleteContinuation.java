/*
 * Resumption frame for ImmediateAccountsRetriever.fetchAccounts, which keeps a PassportAccount in
 * loginInfo across the suspension. invokeSuspend records the step outcome in result, sets label's
 * sign bit and calls fetchAccounts again with null and this object.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteContinuation extends ContinuationImpl {
    public final ImmediateAccountsRetriever owner;
    public PassportAccount loginInfo;
    public Object result;
    public int label;

    public ChallengeDeleteContinuation(ImmediateAccountsRetriever retriever,
                                       ContinuationImpl continuation) {
        super(continuation);
        this.owner = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccounts(null, this);
    }
}
