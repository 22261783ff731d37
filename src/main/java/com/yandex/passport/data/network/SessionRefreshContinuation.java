/*
 * Keeps the suspended state of SessionRefreshRequestFactory.execute. On resume, invokeSuspend
 * saves the value in result and calls execute again with this object as its continuation.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
    /**
     * Keeps the builder across the suspension, because execute gets null when called back.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final SessionRefreshRequestFactory this$0;

    public SessionRefreshContinuation(final SessionRefreshRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE flags a resumption without touching the lower bits that hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
