/*
 * Keeps AccountUpgradeLaunchUseCase.fetchUpgradeUrl's place while it is suspended, together with
 * the account's Uid saved across the pause. Resuming stores the incoming value and calls
 * fetchUpgradeUrl again with this object.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpgradeStepContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Resume point; once resumed, its sign bit stays set, so a label of 1 reads as -2147483647.
     */
    public int label;

    public Uid uid;
    public final AccountUpgradeLaunchUseCase useCase;

    public UpgradeStepContinuation(AccountUpgradeLaunchUseCase accountUpgradeLaunchUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = accountUpgradeLaunchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchUpgradeUrl(null, this);
    }
}
