/*
 * Carries UpdateAvatarUseCase.updateAvatar across a suspension, keeping the PassportAccount it
 * works on in a field. On resume it saves the delivered value and re-enters updateAvatar with
 * itself, so the call continues from label.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
    public PassportAccount account;
    public Object result;
    public int label;
    public final UpdateAvatarUseCase useCase;

    public AccountContinuation(UpdateAvatarUseCase updateAvatarUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateAvatarUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.updateAvatar(null, this);
    }
}
