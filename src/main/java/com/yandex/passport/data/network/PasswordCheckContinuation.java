/*
 * Holds the suspended state of PasswordCheckRequestFactory.execute. On resume, invokeSuspend
 * stores the value in result and calls execute again with null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasswordCheckContinuation extends ContinuationImpl {
    /**
     * Holds the builder across the suspension, because execute gets null when re-entered.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final PasswordCheckRequestFactory this$0;

    public PasswordCheckContinuation(final PasswordCheckRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
