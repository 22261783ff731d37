/*
 * Keeps the state of FetchAndSaveAccountUseCase.fetchAndSaveAccountByToken across a suspension,
 * namely its SocialCodeParams and an int, and re-enters that method with this object.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public SocialCodeParams params;
    public int spilledInt;
    public int label;
    public final FetchAndSaveAccountUseCase owner;
    public Object result;

    public SettingsContinuation(FetchAndSaveAccountUseCase fetchAndSaveAccountUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = fetchAndSaveAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument; the return value goes back to ContinuationImpl
        // unchanged.
        return this.owner.fetchAndSaveAccountByToken(null, this);
    }
}
