/*
 * Resumable frame for ChallengeStartMiddleware.process; besides label and result it holds a
 * ChallengeRequired in savedFlow across the suspension, and invokeSuspend re-enters the static
 * process with the owner, a null argument and this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationK extends ContinuationImpl {
    public com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired savedFlow;
    public int label;
    public Object result;
    public final ChallengeStartMiddleware owner;

    public ReturnContinuationK(ChallengeStartMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChallengeStartMiddleware.process(this.owner, null, this);
    }
}
