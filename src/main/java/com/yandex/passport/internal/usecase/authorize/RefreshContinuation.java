/*
 * Resumes GetMasterTokenByDeviceCodeUseCase.executeSuspend after a suspension; besides its owner
 * it stores nothing but the state label and the awaited result.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final GetMasterTokenByDeviceCodeUseCase owner;
    public Object result;

    public RefreshContinuation(GetMasterTokenByDeviceCodeUseCase getMasterTokenByDeviceCodeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getMasterTokenByDeviceCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces the original argument, so the method must work from its saved state.
        Object executeSuspend = this.owner.executeSuspend(null, this);
        // A finished value is boxed before ContinuationImpl passes it on to the parent
        // continuation; the marker is not.
        return executeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? executeSuspend : com.yandex.passport.common.coroutine.ResultBoxing.box(executeSuspend);
    }
}
