/*
 * Keeps the suspended state of DeviceAuthorizationRequestFactory.execute. invokeSuspend stores the
 * resumed value, flags label, and re-enters execute with null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QrLoginContinuation extends ContinuationImpl {
    /**
     * Holds the builder across the suspension, since execute is re-entered with null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final DeviceAuthorizationRequestFactory this$0;

    public QrLoginContinuation(final DeviceAuthorizationRequestFactory requestFactory, final ContinuationImpl completion) {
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
