/*
 * Resumes RegisterPhonishUseCase.registerPhonish with its saved TrackParams after a suspension.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolutionContinuation extends ContinuationImpl {
    public TrackParams params;
    public int label;
    public final RegisterPhonishUseCase owner;
    public Object result;

    public ResolutionContinuation(RegisterPhonishUseCase registerPhonishUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = registerPhonishUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; registerPhonish returns its result or the
        // suspension marker, and both are passed back unchanged.
        return this.owner.registerPhonish(null, this);
    }
}
