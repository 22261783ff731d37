/*
 * Resumption frame for DeleteChallengeViewModel.fetchChallenge, which takes no argument but this
 * object. invokeSuspend saves the step outcome in result, sets label's sign bit to mark a
 * resumption and calls fetchChallenge again.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeDeleteRetryContinuation extends ContinuationImpl {
    public final DeleteChallengeViewModel owner;
    public Object result;
    public int label;

    public ChallengeDeleteRetryContinuation(DeleteChallengeViewModel viewModel,
                                            ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchChallenge(this);
    }
}
