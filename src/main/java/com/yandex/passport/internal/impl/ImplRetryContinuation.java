/*
 * Keeps the resume state of EventReporter.retry, with two boolean slots; invokeSuspend saves the
 * resumed value and re-enters retry with this object.
 */
package com.yandex.passport.internal.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of EventReporter.retry.
public final class ImplRetryContinuation extends ContinuationImpl {

    public boolean Z$0;

    public boolean Z$1;

    public java.lang.Object result;
    public int label;
    public final EventReporter this$0;

    public ImplRetryContinuation(EventReporter eventReporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventReporter;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value retry returns, suspend marker or not, is passed back without ResultBoxing.box.
        return this.this$0.retry(false, false, this);
    }
}
