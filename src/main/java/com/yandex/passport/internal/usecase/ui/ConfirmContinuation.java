/*
 * Keeps the state of AccountUseCase.confirm across a suspension: the AccountParams, three strings
 * and an AccountEntity are saved here, and invokeSuspend re-enters confirm with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.entities.AccountEntity;
import com.yandex.passport.internal.usecase.AccountUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public AccountParams params;
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public AccountEntity entity;
    public int label;
    public final AccountUseCase owner;
    public Object result;

    public ConfirmContinuation(AccountUseCase accountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Nulls take the place of confirm's four original arguments; the awaited outcome is in
        // result.
        return this.owner.confirm(null, null, null, null, this);
    }
}
