/*
 * Keeps the state of AccountUseCase.delete across a suspension, namely the AccountParams, an
 * Environment, two strings and an int, and re-enters delete with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.usecase.AccountUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public AccountParams params;
    public Environment environment;
    public String firstValue;
    public String secondValue;
    public int label;
    public final AccountUseCase owner;
    public int spilledInt;
    public Object result;

    public DeleteContinuation(AccountUseCase accountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces delete's original argument; the returned value may be the suspension
        // marker, which ContinuationImpl treats as not finished.
        return this.owner.delete(null, this);
    }
}
