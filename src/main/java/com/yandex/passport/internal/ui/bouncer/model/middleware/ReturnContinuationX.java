/*
 * Resumable frame for DeleteBlockedMiddleware.process with no extra saved state; invokeSuspend
 * stores the resumed value, sets label's sign bit and calls process with the owner, null and this
 * frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationX extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeleteBlockedMiddleware owner;

    public ReturnContinuationX(DeleteBlockedMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeleteBlockedMiddleware.process(this.owner, null, this);
    }
}
