/*
 * Keeps the suspended state of AuthCodeRequestFactory.execute. invokeSuspend stores the resumed
 * value in result and calls execute again, passing this object as its continuation.
 */
package com.yandex.passport.data.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthCodeRequestFactory this$0;

    public AuthCodeContinuation(final AuthCodeRequestFactory requestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The Integer.MIN_VALUE bit flags a resumption; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
