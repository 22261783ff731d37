/*
 * Keeps the suspended state of DeviceRegisterRequestFactory.execute. invokeSuspend stores the
 * resumed value in result and re-enters execute with null and this object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceRegisterContinuation extends ContinuationImpl {
    /**
     * Holds the builder across the suspension, since execute is re-entered with null.
     */
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final DeviceRegisterRequestFactory this$0;

    public DeviceRegisterContinuation(final DeviceRegisterRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
