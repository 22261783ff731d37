/*
 * Resumption state for CredentialManagerService.resolveSession. The action and a
 * CompletableDeferred can be kept here across a suspension. On resume it stores the value, flags
 * label and re-enters resolveSession.
 */
package com.yandex.passport.internal.sloth.credentialmanager;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialManagerHContinuation extends ContinuationImpl {
    public AuthAction action;
    public CompletableDeferred waiter;
    public Object result;
    public int label;
    public final CredentialManagerService owner;

    public CredentialManagerHContinuation(CredentialManagerService credentialManagerService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialManagerService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three arguments are null because a resumed call reads its state from this
        // continuation.
        return this.owner.resolveSession(null, null, null, this);
    }
}
