/*
 * Keeps the suspended state of GetMegaUserInfoUseCase.fetchMegaUserInfo, so that once an awaited
 * call completes, invokeSuspend can re-enter that static method with this object.
 */
package com.yandex.passport.internal.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthorizeContinuation extends ContinuationImpl {
    public GetMegaUserInfoUseCase useCase;
    public ModernAccountParams params;
    public int label;
    public final GetMegaUserInfoUseCase owner;
    public Object result;

    public AuthorizeContinuation(GetMegaUserInfoUseCase getMegaUserInfoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getMegaUserInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the original argument; on re-entry the method has only the fields
        // saved here to go on.
        return GetMegaUserInfoUseCase.fetchMegaUserInfo(this.owner, null, this);
    }
}
