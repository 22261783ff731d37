/*
 * Suspension frame for AccountLookupUseCase.lookupAccount. Besides the resume point and the
 * delivered value, it keeps a Uid, a PassportAccount and three int values alive between
 * suspensions; each resume stores the incoming value and calls lookupAccount with this object.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Uid uid;
    /**
     * Nothing in this class writes the int slots; they keep whatever the suspended call stored in
     * them.
     */
    public int savedInt;
    public PassportAccount account;
    public int savedSecondInt;
    public int savedThirdInt;
    public final AccountLookupUseCase useCase;

    public AccountLookupContinuation(AccountLookupUseCase accountLookupUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = accountLookupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.lookupAccount(null, this);
    }
}
