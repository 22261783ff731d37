/*
 * Frame for the static RevokeMasterTokenUseCase.doRevokeMasterToken while it is suspended. It
 * keeps a use case reference, RevokeMasterTokenParams and an int as saved locals; each resume
 * stores the delivered value and re-enters doRevokeMasterToken with the fixed useCase and this
 * frame.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public RevokeMasterTokenUseCase savedUseCase;
    public RevokeMasterTokenParams params;
    public int savedInt;
    public Object result;
    public int label;
    public final RevokeMasterTokenUseCase useCase;

    public DelegatingContinuation(RevokeMasterTokenUseCase revokeMasterTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = revokeMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        return RevokeMasterTokenUseCase.doRevokeMasterToken(this.useCase, null, this);
    }
}
