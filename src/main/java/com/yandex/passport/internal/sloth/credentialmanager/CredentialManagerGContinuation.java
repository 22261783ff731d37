package com.yandex.passport.internal.sloth.credentialmanager;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Besides the label, this keeps action, waiter and enabled, so processCredentials has them again
 * after it resumes.
 */
public final class CredentialManagerGContinuation extends ContinuationImpl {
    public AuthAction action;
    public CompletableDeferred waiter;
    public boolean enabled;
    public Object result;
    public int label;
    public final CredentialManagerService owner;

    public CredentialManagerGContinuation(CredentialManagerService credentialManagerService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = credentialManagerService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments rely on the resumed call reading its state from this
        // continuation. The owner's answer (or the suspended marker) passes through as it is.
        Object processed = this.owner.processCredentials(null, false, null, null, this);
        return processed;
    }
}
