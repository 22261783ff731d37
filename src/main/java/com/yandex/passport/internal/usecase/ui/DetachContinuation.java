/*
 * Resumes AuthorizationUrlUseCase.loadAuthorizationUrl with its saved UidUrlParams after a
 * suspension.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetachContinuation extends ContinuationImpl {
    public UidUrlParams params;
    public int label;
    public final AuthorizationUrlUseCase owner;
    public Object result;

    public DetachContinuation(AuthorizationUrlUseCase authorizationUrlUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorizationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; the method returns its result or the suspension
        // marker, and either goes back to ContinuationImpl unchanged.
        return this.owner.loadAuthorizationUrl(null, this);
    }
}
