/*
 * Continuation for the view model's suspending process call; resuming stores the result, marks the
 * label and re-enters process with this object.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VpnChallengeViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebAmProperties viewModel;

    public VpnChallengeViewModelContinuation(WebAmProperties changeCurrentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = changeCurrentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits: label 1 becomes -2147483647 (0x80000001).
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.process(this);
    }
}
