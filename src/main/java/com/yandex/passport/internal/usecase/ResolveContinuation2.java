/*
 * Resumes LogoutUserUseCase.logoutUser after a suspension, holding just the owner, the state label
 * and the result of the awaited call.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation2 extends ContinuationImpl {
    public int label;
    public final LogoutUserUseCase owner;
    public Object result;

    public ResolveContinuation2(LogoutUserUseCase logoutUserUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = logoutUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever logoutUser returns, a result or the suspension marker, goes straight back to
        // ContinuationImpl.
        return this.owner.logoutUser(null, this);
    }
}
