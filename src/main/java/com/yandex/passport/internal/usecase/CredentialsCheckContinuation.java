/*
 * Suspended state for the static GetAccountFromMasterTokenUseCase.createAccount. The owning use
 * case is passed as the first argument on every resume, and a second use case reference plus
 * ClientCredentials are kept as saved locals.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.credentials.ClientCredentials;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialsCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    /**
     * Separate from useCase below: this slot holds whatever the suspended call stored, while
     * useCase is fixed at construction.
     */
    public GetAccountFromMasterTokenUseCase savedUseCase;
    public ClientCredentials credentials;
    public final GetAccountFromMasterTokenUseCase useCase;

    public CredentialsCheckContinuation(GetAccountFromMasterTokenUseCase getAccountFromMasterTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getAccountFromMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return GetAccountFromMasterTokenUseCase.createAccount(this.useCase, null, this);
    }
}
