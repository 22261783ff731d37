package com.yandex.passport.internal.ui.challenge.delete;

public final class ChallengeDeleteFlowContinuation extends xb.c_2 {
    public final ChallengeDeleteCollector owner;
    public Object result;
    public int label;

    public ChallengeDeleteFlowContinuation(ChallengeDeleteCollector collector,
                                           vb.d_2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, keeping the low bits; emit gets null for its value together with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
