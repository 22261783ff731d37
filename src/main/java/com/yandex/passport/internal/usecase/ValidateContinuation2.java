/*
 * Resumes LimitedUpdatedPropertiesReportUseCase.report after a suspension; ProcessContinuation
 * serves process on the same use case, while this one re-enters report.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation2 extends ContinuationImpl {
    public int label;
    public final LimitedUpdatedPropertiesReportUseCase owner;
    public Object result;

    public ValidateContinuation2(LimitedUpdatedPropertiesReportUseCase limitedUpdatedPropertiesReportUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = limitedUpdatedPropertiesReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The return value is the method's result or the suspension marker, and is passed back
        // unchanged.
        return this.owner.report(null, this);
    }
}
