/*
 * On resume it saves the delivered value, sets the top bit of label and calls perform with both
 * arguments null, because the resumed call works from this object.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for CredentialPerformer.perform.
 */
public final class PerformerRegistryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CredentialPerformer owner;

    public PerformerRegistryContinuation(CredentialPerformer credentialPerformer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialPerformer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
