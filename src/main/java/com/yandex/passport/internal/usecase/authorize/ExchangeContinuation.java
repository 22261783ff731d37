/*
 * Resumes GetMasterTokenByCodeUseCase.executeSuspend after a suspension, keeping only the state
 * label and the awaited result, and boxes whatever the method finishes with.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ExchangeContinuation extends ContinuationImpl {
    public int label;
    public final GetMasterTokenByCodeUseCase owner;
    public Object result;

    public ExchangeContinuation(GetMasterTokenByCodeUseCase getMasterTokenByCodeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getMasterTokenByCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object executeSuspend = this.owner.executeSuspend(null, this);
        // Only a finished outcome is boxed; returning the marker as it is tells ContinuationImpl
        // to wait for the next resumption.
        return executeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? executeSuspend : com.yandex.passport.common.coroutine.ResultBoxing.box(executeSuspend);
    }
}
