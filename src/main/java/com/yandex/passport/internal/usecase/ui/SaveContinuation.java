/*
 * Resumes SendSmsCodeUseCase.sendSmsCode after a suspension, holding just the owner, the state
 * label and the awaited result.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public final SendSmsCodeUseCase owner;
    public Object result;

    public SaveContinuation(SendSmsCodeUseCase sendSmsCodeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sendSmsCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; the return value goes back to ContinuationImpl
        // unchanged.
        return this.owner.sendSmsCode(null, this);
    }
}
