/*
 * Carries a suspended ChallengeModel.processState call. invokeSuspend stores the resumed value in
 * result, sets label's top bit and calls the static processState again with the model and this
 * continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindContinuation extends ContinuationImpl {
    public ChallengeModel owner;
    public Object result;
    public int label;
    public final ChallengeModel model;

    public BindContinuation(ChallengeModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChallengeModel.processState(this.model, this);
    }
}
