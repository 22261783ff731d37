/*
 * Resumes RestoreUrlUseCase.restoreUrl after a suspension, holding just the owner, the state label
 * and the awaited result.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public int label;
    public final RestoreUrlUseCase owner;
    public Object result;

    public StoreContinuation(RestoreUrlUseCase restoreUrlUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = restoreUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument, so restoreUrl works from this continuation.
        return this.owner.restoreUrl(null, this);
    }
}
