/*
 * Keeps the suspended state of PhoneConfirmRequestFactory.execute. invokeSuspend records the
 * resumed value, flags label, and re-enters execute with this object as the continuation.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestPayload;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneConfirmContinuation extends ContinuationImpl {
    /**
     * Keeps the payload across the suspension, since execute is called back with null.
     */
    public RequestPayload payload;
    public Object result;
    public int label;
    public final PhoneConfirmRequestFactory this$0;

    public PhoneConfirmContinuation(final PhoneConfirmRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
