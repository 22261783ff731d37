/*
 * State of a suspended ChallengeModel.handleResult call. The data field can hold a WebCase across
 * the suspension, and invokeSuspend re-enters handleResult on the stored model with a null
 * argument and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FieldContinuation extends ContinuationImpl {
    public ChallengeModel owner;
    public WebCase data;
    public Object result;
    public int label;
    public final ChallengeModel model;

    public FieldContinuation(ChallengeModel cm, ContinuationImpl continuation) {
        super(continuation);
        this.model = cm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.model.handleResult(null, this);
    }
}
