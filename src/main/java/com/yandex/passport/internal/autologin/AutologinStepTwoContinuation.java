/*
 * Resume state for AutoLoginUseCase.stepTwo, holding only a label and the last result.
 */
package com.yandex.passport.internal.autologin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutologinStepTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AutoLoginUseCase owner;

    public AutologinStepTwoContinuation(AutoLoginUseCase autoLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = autoLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are placeholders; on resume only label and result carry state into
        // stepTwo.
        return this.owner.stepTwo(null, false, this);
    }
}
