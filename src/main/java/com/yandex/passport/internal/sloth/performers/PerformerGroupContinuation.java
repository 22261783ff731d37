/*
 * Resumption state for CredentialAuthPerformer.dispatch. When resumed, it records the value, sets
 * the top bit of label and calls dispatch with this object.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformerGroupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CredentialAuthPerformer owner;

    public PerformerGroupContinuation(CredentialAuthPerformer credentialAuthPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialAuthPerformer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null because the resumed call works from this continuation.
        return this.owner.dispatch(null, null, this);
    }
}
