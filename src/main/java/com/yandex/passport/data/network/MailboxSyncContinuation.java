/*
 * Keeps the suspended state of DioAccountSyncRequestFactory.execute. invokeSuspend saves the value
 * the coroutine resumes with, flags label, and re-enters execute with this object as its
 * continuation.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MailboxSyncContinuation extends ContinuationImpl {
    /**
     * Keeps the builder across the suspension, since execute is re-entered with null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final DioAccountSyncRequestFactory this$0;

    public MailboxSyncContinuation(final DioAccountSyncRequestFactory dioAccountSyncRequestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = dioAccountSyncRequestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets the sign bit to mark a resumption; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
