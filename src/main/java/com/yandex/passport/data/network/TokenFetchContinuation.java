/*
 * Keeps the suspended state of OAuthService.requestDeviceCode. invokeSuspend stores the resumed
 * value in result and calls requestDeviceCode again with null and this object.
 */
package com.yandex.passport.data.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OAuthService this$0;

    public TokenFetchContinuation(final OAuthService oAuthService, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = oAuthService;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption while keeping the resume step in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestDeviceCode(null, this);
    }
}
