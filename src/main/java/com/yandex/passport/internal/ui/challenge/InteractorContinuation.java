/*
 * State of a suspended static ChallengeModel.handleChallenge call. invokeSuspend saves the resumed
 * value, sets label's top bit and passes the model and this continuation back into
 * handleChallenge.
 */
package com.yandex.passport.internal.ui.challenge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InteractorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChallengeModel model;

    public InteractorContinuation(ChallengeModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ChallengeModel.handleChallenge(this.model, this);
    }
}
