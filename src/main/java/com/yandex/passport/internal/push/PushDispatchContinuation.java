/*
 * Keeps the suspended state of PushDispatcher.dispatch. When resumed, it stores the result and
 * calls dispatch again with itself.
 */
package com.yandex.passport.internal.push;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushDispatchContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final PushDispatcher dispatcher;

    public PushDispatchContinuation(PushDispatcher pushDispatcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dispatcher = pushDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume.
        label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
