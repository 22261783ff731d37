/*
 * Keeps the suspended state of FetchAndSaveModernAccountUseCase.fetchAndSaveAccount, including the
 * params held across the suspension, and re-enters that method when the awaited call completes.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public ModernAccountParams params;
    public int label;
    public final FetchAndSaveModernAccountUseCase owner;
    public Object result;

    public FetchContinuation(FetchAndSaveModernAccountUseCase fetchAndSaveModernAccountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fetchAndSaveModernAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The returned value goes back to ContinuationImpl, which stops there if it is the
        // suspension marker.
        return this.owner.fetchAndSaveAccount(null, this);
    }
}
