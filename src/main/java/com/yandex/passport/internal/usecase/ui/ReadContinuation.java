/*
 * Resumes AccountUseCase.read after a suspension, holding just the owner, the state label and the
 * awaited result.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.usecase.AccountUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public final AccountUseCase owner;
    public Object result;

    public ReadContinuation(AccountUseCase accountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces read's original argument; whatever read returns, outcome or suspension
        // marker, goes back unchanged.
        return this.owner.read(null, this);
    }
}
