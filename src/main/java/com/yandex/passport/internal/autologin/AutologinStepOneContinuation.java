/*
 * Keeps the request and account of AutoLoginUseCase.stepOne across a suspension and re-enters
 * stepOne on resume.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.PassportAccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutologinStepOneContinuation extends ContinuationImpl {
    public AutoLoginRequest state;
    public PassportAccount user;
    public int label;
    public Object result;
    public final AutoLoginUseCase owner;

    public AutologinStepOneContinuation(AutoLoginUseCase autoLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = autoLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, then calls stepOne with null, so the saved state is used
        // rather than a new request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepOne(null, this);
    }
}
