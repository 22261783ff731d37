/*
 * Keeps the suspended state of LogoutRequestFactory.execute. invokeSuspend stores the resumed
 * value in result and calls execute again with null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    /**
     * Holds the builder across the suspension, because the re-entered execute receives null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final LogoutRequestFactory this$0;

    public LogoutContinuation(final LogoutRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption without changing the stored step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
