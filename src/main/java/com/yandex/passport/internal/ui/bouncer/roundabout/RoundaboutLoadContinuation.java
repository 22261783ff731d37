/*
 * Continuation that holds presenter.load's progress between suspension points: the resumed result,
 * the step label and the state in use.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoundaboutLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public RoundaboutState state;
    public final AuthOptions presenter;

    public RoundaboutLoadContinuation(AuthOptions presenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the marker Kotlin suspend functions use to recognise a
        // resumed continuation. load is then re-entered with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.load(null, this);
    }
}
