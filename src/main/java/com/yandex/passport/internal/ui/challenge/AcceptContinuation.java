/*
 * Keeps the state of a suspended ChallengeChecker.accept call. The token and uiState fields can be
 * read back on resumption, and invokeSuspend re-enters accept with this object and two null
 * arguments.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.ui.UiStyle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcceptContinuation extends ContinuationImpl {
    public Uid token;
    public UiStyle uiState;
    public Object result;
    public int label;
    public final ChallengeChecker owner;

    public AcceptContinuation(ChallengeChecker cc, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.accept(null, null, this);
    }
}
