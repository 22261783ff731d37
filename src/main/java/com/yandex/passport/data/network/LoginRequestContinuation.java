/*
 * Holds the suspended state of LoginRequestFactory.execute. invokeSuspend records the resumed
 * value, flags label, and re-enters execute, passing this object as the continuation.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginRequestContinuation extends ContinuationImpl {
    /**
     * Carries the builder across the suspension, since execute is called back with null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final LoginRequestFactory this$0;

    public LoginRequestContinuation(final LoginRequestFactory loginRequestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = loginRequestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption; the lower bits still hold the resume step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
