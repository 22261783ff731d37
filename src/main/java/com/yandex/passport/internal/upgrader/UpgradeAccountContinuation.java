/*
 * Holds the suspended state of CompleteUpgradeUseCase.completeUpgrade: the request kept between
 * steps, the resume point and the last delivered value. Each resume records that value and
 * re-enters completeUpgrade with this object, returning whatever completeUpgrade returns.
 */
package com.yandex.passport.internal.upgrader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpgradeAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AccountUpgradeRequest request;
    public final CompleteUpgradeUseCase useCase;

    public UpgradeAccountContinuation(CompleteUpgradeUseCase completeUpgradeUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = completeUpgradeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.completeUpgrade(null, this);
    }
}
