/*
 * Resume state for TokenManager.refreshToken; it keeps both the Mutex and the callback across a
 * suspension.
 */
package com.yandex.passport.internal.common;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public Function0 callback;
    public int label;
    public Object result;
    public Mutex state;
    public final TokenManager owner;

    public TokenRefreshContinuation(TokenManager tokenManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshToken gets null where the callback would go; the callback saved in this object is
        // what reaches the resumed call.
        return this.owner.refreshToken(null, this);
    }
}
