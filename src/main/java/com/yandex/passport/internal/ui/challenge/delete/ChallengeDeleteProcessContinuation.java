/*
 * Resumption frame for ImmediateAccountsRetriever.processAccounts. invokeSuspend stores the
 * outcome, flags label with its sign bit and re-enters processAccounts.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteProcessContinuation extends ContinuationImpl {
    /**
     * Retriever given to the constructor; invokeSuspend resumes through this one and not through
     * the mutable owner field.
     */
    public final ImmediateAccountsRetriever owner2;
    public Object result;
    public ImmediateAccountsRetriever owner;
    public int label;

    public ChallengeDeleteProcessContinuation(ImmediateAccountsRetriever retriever,
                                              ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.processAccounts(null, this);
    }
}
