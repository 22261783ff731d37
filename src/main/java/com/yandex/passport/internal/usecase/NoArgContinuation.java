/*
 * Suspension frame for NoArgUseCase.run, which takes only a continuation, so resuming simply
 * records the incoming value and calls run with this object; no locals are saved.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoArgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoArgUseCase useCase;

    public NoArgContinuation(NoArgUseCase noArgUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = noArgUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(this);
    }
}
