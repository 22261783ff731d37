/*
 * Keeps the suspended state of AuthorizeByPasswordUseCase.execute, an AuthorizeRequest and an int,
 * and re-enters execute with this object when the awaited call completes.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompleteContinuation extends ContinuationImpl {
    public AuthorizeRequest params;
    public int spilledInt;
    /**
     * State index of the suspended execute call; invokeSuspend sets its top bit before re-entry.
     */
    public int label;
    public final AuthorizeByPasswordUseCase owner;
    public Object result;

    public CompleteContinuation(AuthorizeByPasswordUseCase authorizeByPasswordUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorizeByPasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
