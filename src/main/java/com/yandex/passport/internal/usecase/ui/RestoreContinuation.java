/*
 * Resumes WebAmReportUseCase.executeSuspend with its saved Params after a suspension.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreContinuation extends ContinuationImpl {
    public Params params;
    public int label;
    public final WebAmReportUseCase owner;
    public Object result;

    public RestoreContinuation(WebAmReportUseCase webAmReportUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = webAmReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; the return value, an outcome or the suspension
        // marker, goes back to ContinuationImpl unchanged.
        return this.owner.executeSuspend(null, this);
    }
}
