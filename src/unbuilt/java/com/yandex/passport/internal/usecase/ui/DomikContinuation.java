package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.internal.AccountsRepository;

public final class DomikContinuation extends xb.c_2 {
    /**
     * Keeps the AccountsRepository for loadFilteredAccounts across a suspension; this class only
     * stores it.
     */
    public AccountsRepository repository;
    public int label;
    public final LoadAccountsUseCase owner;
    public Object result;

    public DomikContinuation(LoadAccountsUseCase loadAccountsUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = loadAccountsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFilteredAccounts(null, this);
    }
}
