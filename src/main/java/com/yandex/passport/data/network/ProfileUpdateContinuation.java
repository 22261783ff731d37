/*
 * Holds the suspended state of ProfileUpdateRequestFactory.execute. invokeSuspend saves the
 * resumed value in result and calls execute again, passing null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileUpdateContinuation extends ContinuationImpl {
    /**
     * Carries the builder across the suspension, because the re-entered execute receives null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final ProfileUpdateRequestFactory this$0;

    public ProfileUpdateContinuation(final ProfileUpdateRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, marking a resumption and keeping the stored
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
