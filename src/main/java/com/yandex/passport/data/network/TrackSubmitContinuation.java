/*
 * Keeps the suspended state of TrackSubmitRequestFactory.execute. invokeSuspend saves the resumed
 * value, flags label, and re-enters execute, passing this object as the continuation.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackSubmitContinuation extends ContinuationImpl {
    /**
     * Holds the builder across the suspension, because execute is re-entered with null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final TrackSubmitRequestFactory this$0;

    public TrackSubmitContinuation(final TrackSubmitRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets the sign bit to mark a resumption and leaves the step intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
