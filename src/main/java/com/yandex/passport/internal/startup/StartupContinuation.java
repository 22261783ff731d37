/*
 * Saved state for a suspended routerRequest.emit call: invokeSuspend stores the resumed result and
 * re-enters emit with this same object.
 */
package com.yandex.passport.internal.startup;

import app.dispatch.RouterRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupContinuation extends ContinuationImpl {
    /**
     * The step of the emit state machine; the high bit set in invokeSuspend marks a resumption.
     */
    public int label;
    public Object resumeValue;
    public final RouterRequest routerRequest;

    public StartupContinuation(RouterRequest routerRequest, Continuation continuation) {
        super(continuation);
        this.routerRequest = routerRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit returns, COROUTINE_SUSPENDED if it suspends again.
        return this.routerRequest.emit(null, this);
    }
}
