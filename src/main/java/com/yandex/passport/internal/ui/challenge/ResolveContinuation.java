/*
 * State of a suspended ChallengeChecker.resolve call. The token field can hold a Uid for the next
 * step, and label gets its sign bit set on resume. invokeSuspend calls resolve again with three
 * null arguments and this continuation.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.core.Uid;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Uid token;
    public Object result;
    public int label;
    public final ChallengeChecker owner;

    public ResolveContinuation(ChallengeChecker cc, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.resolve(null, null, null, this);
    }
}
