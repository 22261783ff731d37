/*
 * State of a suspended static BadgeLayoutSetup.submit call. The params and owner fields can keep a
 * ConstraintPair and a BadgeLayoutSetup across the suspension. invokeSuspend re-enters submit with
 * the stored view, a null argument and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.dispatch.ConstraintPair;

public final class SubmitContinuation extends ContinuationImpl {
    public ConstraintPair params;
    public BadgeLayoutSetup owner;
    public Object result;
    public int label;
    public final BadgeLayoutSetup view;

    public SubmitContinuation(BadgeLayoutSetup bls, ContinuationImpl continuation) {
        super(continuation);
        this.view = bls;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return BadgeLayoutSetup.submit(view, null, this);
    }
}
