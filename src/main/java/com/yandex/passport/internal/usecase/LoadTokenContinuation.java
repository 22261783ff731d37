/*
 * Holds the state of GetChildCodeUseCase.fetchChildCode across a suspension, including the
 * Environment it was working with. Each resume records the delivered value, sets the resume flag
 * and calls fetchChildCode again with this frame.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.core.Environment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTokenContinuation extends ContinuationImpl {
    public Environment environment;
    public Object result;
    public int label;
    public final GetChildCodeUseCase useCase;

    public LoadTokenContinuation(GetChildCodeUseCase getChildCodeUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getChildCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchChildCode(null, this);
    }
}
