/*
 * Keeps the suspended state of FetchJwtTokenUseCase.fetchJwtToken, including its
 * BiometricSessionParams, and re-enters that method with this object when the awaited call
 * completes.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public BiometricSessionParams params;
    public int label;
    public final FetchJwtTokenUseCase owner;
    public Object result;

    public LoadContinuation(FetchJwtTokenUseCase fetchJwtTokenUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fetchJwtTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the awaited call's outcome, which may be a failure, for the re-entered method to
        // read.
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchJwtToken(null, this);
    }
}
