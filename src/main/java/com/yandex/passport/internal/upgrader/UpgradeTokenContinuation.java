/*
 * Continuation frame for GetUpgradeUrlUseCase.getUpgradeUrl with no saved locals, only the resume
 * point and the delivered result; resuming re-enters getUpgradeUrl and hands its return value,
 * suspension marker or not, straight back.
 */
package com.yandex.passport.internal.upgrader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpgradeTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetUpgradeUrlUseCase useCase;

    public UpgradeTokenContinuation(GetUpgradeUrlUseCase getUpgradeUrlUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getUpgradeUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getUpgradeUrl(null, this);
    }
}
