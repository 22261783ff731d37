/*
 * Resume state for TokenManager.getToken; it holds the Mutex that getToken works with across a
 * suspension.
 */
package com.yandex.passport.internal.common;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Mutex state;
    public int label;
    public Object result;
    public final TokenManager owner;

    public TokenContinuation(TokenManager tokenManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getToken takes only this continuation; the sign bit on label and the saved mutex carry
        // its progress.
        return this.owner.getToken(this);
    }
}
