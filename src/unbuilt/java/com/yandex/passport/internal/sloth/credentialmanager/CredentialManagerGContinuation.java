package com.yandex.passport.internal.sloth.credentialmanager;

import Yc.r_2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Besides the label, this keeps action, waiter and enabled, so processCredentials has them again
 * after it resumes.
 */
public final class CredentialManagerGContinuation extends ContinuationImpl {
    public AuthAction action;
    public r_2 waiter;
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
        // continuation. The suspended marker passes through; other values are boxed in
        // kotlin.Result.
        Object processed = this.owner.processCredentials(null, false, null, null, this);
        return processed == CoroutineSingletons.COROUTINE_SUSPENDED ? processed : new Result(processed);
    }
}
