/*
 * Resumption frame for ChallengeDeleteCollector.emit. invokeSuspend saves the outcome of the
 * suspended step in result, sets the sign bit of label to mark a resumption, and calls emit with a
 * null value and this object.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChallengeDeleteFlowContinuation extends ContinuationImpl {
    public final ChallengeDeleteCollector owner;
    public Object result;
    public int label;

    public ChallengeDeleteFlowContinuation(ChallengeDeleteCollector collector,
                                           Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
