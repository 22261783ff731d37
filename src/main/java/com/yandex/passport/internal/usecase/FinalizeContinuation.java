/*
 * Keeps the resume point and last delivered value of the static
 * UpdateAvatarUseCase.prepareAvatarBitmap; it saves no locals of its own, and resuming calls
 * prepareAvatarBitmap with the stored useCase and this frame.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateAvatarUseCase useCase;

    public FinalizeContinuation(UpdateAvatarUseCase updateAvatarUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateAvatarUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return UpdateAvatarUseCase.prepareAvatarBitmap(this.useCase, null, this);
    }
}
