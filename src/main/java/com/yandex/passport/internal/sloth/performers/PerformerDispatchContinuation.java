/*
 * Resumption state for LoginPerformer.dispatch, which takes only a continuation. On resume it
 * keeps the value, marks label with its sign bit and calls dispatch again.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformerDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginPerformer owner;

    public PerformerDispatchContinuation(LoginPerformer loginPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginPerformer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag tells dispatch that this is a resumption and not a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(this);
    }
}
