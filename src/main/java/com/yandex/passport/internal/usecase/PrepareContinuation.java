/*
 * Keeps TryAddPlusDeviceUseCase.tryAddPlusDevice suspended, with its UidServiceBrandParams saved
 * alongside the resume point and the latest result; resuming stores that result and re-enters
 * tryAddPlusDevice, returning whatever it returns.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareContinuation extends ContinuationImpl {
    public UidServiceBrandParams params;
    public Object result;
    public int label;
    public final TryAddPlusDeviceUseCase useCase;

    public PrepareContinuation(TryAddPlusDeviceUseCase tryAddPlusDeviceUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = tryAddPlusDeviceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.tryAddPlusDevice(null, this);
    }
}
