/*
 * Keeps the suspended state of MessageWrapper.process. On resumption it calls process again with
 * itself.
 */
package com.yandex.passport.internal.provider.communication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {

    public int label;

    public final MessageWrapper wrapper;

    public Object result;

    public WrapperContinuation(MessageWrapper messageWrapper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.wrapper = messageWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label's top bit is set so that process treats this as a resume.
        label |= Integer.MIN_VALUE;
        return this.wrapper.process(null, this);
    }
}
