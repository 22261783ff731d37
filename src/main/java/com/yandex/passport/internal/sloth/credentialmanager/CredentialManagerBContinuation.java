/*
 * Resumption state for CredentialManagerService.switchAccount. invokeSuspend stores the resumed
 * value, flags label through its sign bit and calls switchAccount again, passing itself as the
 * continuation.
 */
package com.yandex.passport.internal.sloth.credentialmanager;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialManagerBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CredentialManagerService owner;

    public CredentialManagerBContinuation(CredentialManagerService credentialManagerService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialManagerService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both false and null are passed because a resumed switchAccount reads its state from this
        // continuation rather than from its parameters.
        Object switched = this.owner.switchAccount(false, null, this);
        // The owner's answer (or the suspended marker) passes through as it is.
        return switched;
    }
}
