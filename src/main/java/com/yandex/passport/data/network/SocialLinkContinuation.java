/*
 * Holds the suspended state of SocialLinkRequestFactory.execute. invokeSuspend records the resumed
 * value, flags label, and re-enters execute with null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocialLinkContinuation extends ContinuationImpl {
    /**
     * Carries the builder across the suspension, since the re-entered execute receives null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final SocialLinkRequestFactory this$0;

    public SocialLinkContinuation(final SocialLinkRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
