/*
 * Resume state for TokenManager.checkToken; it holds that method's Mutex across a suspension.
 */
package com.yandex.passport.internal.common;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenCheckContinuation extends ContinuationImpl {
    public Mutex state;
    public int label;
    public Object result;
    public final TokenManager owner;

    public TokenCheckContinuation(TokenManager tokenManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // checkToken receives only this object, so its label and saved mutex decide where the
        // method picks up.
        return this.owner.checkToken(this);
    }
}
