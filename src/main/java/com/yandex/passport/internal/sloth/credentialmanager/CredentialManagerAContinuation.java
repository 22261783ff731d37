/*
 * Resumption state for CredentialManagerService.isAvailable. On resume it saves the value in
 * result, sets the top bit of label and calls isAvailable again with this object.
 */
package com.yandex.passport.internal.sloth.credentialmanager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialManagerAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CredentialManagerService owner;

    public CredentialManagerAContinuation(CredentialManagerService credentialManagerService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialManagerService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null because the resumed call works from this continuation.
        return this.owner.isAvailable(null, null, this);
    }
}
