/*
 * Resumes the static RevokeMasterTokenUseCase.revokeMasterToken, which takes the use case, five
 * further arguments and this frame. It saves no locals of its own. A suspension marker coming back
 * is returned untouched; a completed value is first handed to ResultBoxing.box, so whoever resumes
 * this frame sees the boxed form.
 */
package com.yandex.passport.internal.usecase;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RevokeMasterTokenUseCase useCase;

    public WrappedResultContinuation(RevokeMasterTokenUseCase revokeMasterTokenUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = revokeMasterTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks that the call resumes this continuation
        this.label |= Integer.MIN_VALUE;
        Object revokeMasterToken = RevokeMasterTokenUseCase.revokeMasterToken(this.useCase, null, null, null, null, null, this);
        if (revokeMasterToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return revokeMasterToken;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(revokeMasterToken);
    }
}
