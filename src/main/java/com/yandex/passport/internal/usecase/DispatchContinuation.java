/*
 * Suspension frame for BiometricTrackInitUseCase.initTrack that holds the BiometricTrackParams
 * between steps, along with the resume point and the incoming value; each resume re-enters
 * initTrack and returns its answer unchanged.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public BiometricTrackParams params;
    public Object result;
    public int label;
    public final BiometricTrackInitUseCase useCase;

    public DispatchContinuation(BiometricTrackInitUseCase biometricTrackInitUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = biometricTrackInitUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.initTrack(null, this);
    }
}
