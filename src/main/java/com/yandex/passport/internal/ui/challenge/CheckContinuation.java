/*
 * State of a suspended ChallengeHelper.check call. The uid and value fields are kept for the
 * resumed step, result receives the resumed value, and invokeSuspend calls check again with three
 * null arguments and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.core.Uid;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public Uid uid;
    public String value;
    public Object result;
    public int label;
    public final ChallengeHelper helper;

    public CheckContinuation(ChallengeHelper ch, ContinuationImpl continuation) {
        super(continuation);
        this.helper = ch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.helper.check(null, null, null, this);
    }
}
