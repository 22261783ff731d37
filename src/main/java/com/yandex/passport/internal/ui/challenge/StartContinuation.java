/*
 * State of a suspended ChallengeHelper.start call. The uid field can keep a Uid across the
 * suspension, and invokeSuspend stores the resumed value, sets label's top bit and calls start
 * with a null argument and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.core.Uid;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public Uid uid;
    public Object result;
    public int label;
    public final ChallengeHelper helper;

    public StartContinuation(ChallengeHelper ch, ContinuationImpl continuation) {
        super(continuation);
        this.helper = ch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.helper.start(null, this);
    }
}
