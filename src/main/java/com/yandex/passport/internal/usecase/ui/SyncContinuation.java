/*
 * Resumes DeleteAccountUseCase.sync after a suspension, holding just the owner, the state label
 * and the awaited result.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public final DeleteAccountUseCase owner;
    public Object result;

    public SyncContinuation(DeleteAccountUseCase deleteAccountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deleteAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces sync's original argument; its return value goes back unchanged.
        return this.owner.sync(null, this);
    }
}
