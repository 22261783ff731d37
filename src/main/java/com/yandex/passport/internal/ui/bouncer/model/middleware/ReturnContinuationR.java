/*
 * Resumable frame for CreateProfileMiddleware.process; a BouncerState2 is kept in savedFlow across
 * the suspension, and invokeSuspend re-enters the static process with the owner, two null
 * arguments and this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationR extends ContinuationImpl {
    public com.yandex.passport.internal.ui.bouncer.model.BouncerState2 savedFlow;
    public int label;
    public Object result;
    public final CreateProfileMiddleware owner;

    public ReturnContinuationR(CreateProfileMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CreateProfileMiddleware.process(this.owner, null, null, this);
    }
}
