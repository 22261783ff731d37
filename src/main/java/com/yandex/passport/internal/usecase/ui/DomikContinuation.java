/*
 * Resumes LoadAccountsUseCase.loadFilteredAccounts after a suspension, keeping an
 * AccountsRepository across it.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.AccountsRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DomikContinuation extends ContinuationImpl {
    public AccountsRepository repository;
    public int label;
    public final LoadAccountsUseCase owner;
    public Object result;

    public DomikContinuation(LoadAccountsUseCase loadAccountsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loadAccountsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument, so only this object's fields carry state into the
        // re-entered call.
        return this.owner.loadFilteredAccounts(null, this);
    }
}
