/*
 * Resumption state for ClickPerformer.dispatch. On resume it saves the value, sets the top bit of
 * label and calls dispatch again with this object.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformerBatchCommandContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickPerformer owner;

    public PerformerBatchCommandContinuation(ClickPerformer clickPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clickPerformer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call works from this continuation.
        return this.owner.dispatch(null, this);
    }
}
