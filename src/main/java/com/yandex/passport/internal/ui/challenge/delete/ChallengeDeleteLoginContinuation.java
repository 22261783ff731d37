/*
 * Resumption frame for ImmediateAccountsRetriever.retrieveByUid, holding the Uid in uid across the
 * suspension. invokeSuspend stores the step outcome, flags label with its sign bit and re-enters
 * retrieveByUid with a null argument and this object.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteLoginContinuation extends ContinuationImpl {
    public final ImmediateAccountsRetriever owner;
    public Object result;
    public Uid uid;
    public int label;

    public ChallengeDeleteLoginContinuation(ImmediateAccountsRetriever retriever,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.owner = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retrieveByUid(null, this);
    }
}
