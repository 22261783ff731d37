/*
 * Suspension frame for GetAuthorizationUrlUseCase.getAuthorizationUrl. It keeps a use case
 * reference, a DomikState, a Closeable, ClientCredentials, an untyped object, two ints and a long
 * alive between steps. Each resume stores the delivered value and re-enters getAuthorizationUrl
 * with this frame.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.ui.domik.DomikState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Closeable;

public final class ProcessAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public GetAuthorizationUrlUseCase savedUseCase;
    public Object savedObject;
    public DomikState domikState;
    /**
     * Nothing in this class closes it; the class only carries it across a suspension.
     */
    public Closeable closeable;
    public int savedInt;
    public int savedSecondInt;
    public long savedLong;
    public com.yandex.passport.internal.credentials.ClientCredentials credentials;
    public final GetAuthorizationUrlUseCase useCase;

    public ProcessAccountContinuation(GetAuthorizationUrlUseCase getAuthorizationUrlUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getAuthorizationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getAuthorizationUrl(null, this);
    }
}
