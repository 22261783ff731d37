/*
 * Resumption frame for ImmediateAccountsRetriever.resolveStatus, which takes only this object.
 * invokeSuspend keeps the step outcome in result, flags label with its sign bit and re-enters
 * resolveStatus, returning whatever it returns.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteStatusContinuation extends ContinuationImpl {
    public final ImmediateAccountsRetriever owner;
    public Object result;
    public int label;

    public ChallengeDeleteStatusContinuation(ImmediateAccountsRetriever retriever,
                                             ContinuationImpl continuation) {
        super(continuation);
        this.owner = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveStatus(this);
    }
}
