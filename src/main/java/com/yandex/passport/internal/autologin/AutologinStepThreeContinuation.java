package com.yandex.passport.internal.autologin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for stepThree, re-entered on its owner; the null argument is
 * replaced by the saved state.
 */
public final class AutologinStepThreeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AutoLoginUseCase owner;

    public AutologinStepThreeContinuation(AutoLoginUseCase autoLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = autoLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepThree(null, this);
    }
}
