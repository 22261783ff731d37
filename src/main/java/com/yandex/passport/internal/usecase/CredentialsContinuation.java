/*
 * Resumes GetClientTokenUseCase.requestClientToken, keeping a PassportAccount and
 * ClientCredentials across suspensions. Unlike the plain frames, invokeSuspend inspects the value
 * that comes back before handing it on.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.credentials.ClientCredentials;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialsContinuation extends ContinuationImpl {
    public PassportAccount account;
    public Object result;
    public int label;
    public ClientCredentials credentials;
    public final GetClientTokenUseCase useCase;

    public CredentialsContinuation(GetClientTokenUseCase getClientTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getClientTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        Object requestClientToken = this.useCase.requestClientToken(null, null, null, this);
        // The suspension marker is returned untouched so the resumer suspends too; the coroutine
        // library signals this with one shared marker object, so an identity comparison is enough.
        if (requestClientToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestClientToken;
        }
        // Any finished value goes through ResultBoxing.box before it reaches whoever resumed this
        // frame.
        return com.yandex.passport.common.coroutine.ResultBoxing.box(requestClientToken);
    }
}
