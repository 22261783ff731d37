package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.PassportAccount;

public final class ChallengeDeleteStartContinuation extends xb.c_2 {
    public final ImmediateAccountsRetriever owner;
    public PassportAccount loginInfo;
    public Object result;
    public ImmediateAccountsRetriever stepOwner;
    public int label;
    public Object value;

    public ChallengeDeleteStartContinuation(ImmediateAccountsRetriever retriever,
                                            xb.c_2 continuation) {
        super(continuation);
        this.owner = retriever;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value, not result as in the sibling continuations; label
        // then gets its sign bit set, with the low bits kept.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
