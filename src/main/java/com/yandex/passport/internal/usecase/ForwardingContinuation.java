/*
 * Frame for ForwardingTarget.execute while it is suspended: only the resume point and the
 * delivered value are kept, and each resume re-enters execute on the same target with this object.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingTarget target;

    public ForwardingContinuation(ForwardingTarget forwardingTarget, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.target = forwardingTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.target.execute(null, this);
    }
}
