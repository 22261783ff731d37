package com.yandex.passport.internal.ui.challenge.delete;

public final class ChallengeDeleteAccountContinuation extends xb.c_2 {
    public bd.S_2 account;
    public final DeleteChallengeViewModel owner;
    public Object result;
    public int label;

    /**
     * Takes a vb.d_2 rather than an xb.c_2, unlike most sibling continuations.
     */
    public ChallengeDeleteAccountContinuation(DeleteChallengeViewModel viewModel,
                                              vb.d_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping its low bits, before handleAction is re-entered with null
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAction(null, this);
    }
}
