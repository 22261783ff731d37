/*
 * Resumes LimitedUpdatedPropertiesReportUseCase.process after a suspension; besides its owner it
 * saves nothing but the state label and the awaited result.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public final LimitedUpdatedPropertiesReportUseCase owner;
    public Object result;

    public ProcessContinuation(LimitedUpdatedPropertiesReportUseCase ownerStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument, so the method has to work from this continuation.
        return this.owner.process(null, this);
    }
}
