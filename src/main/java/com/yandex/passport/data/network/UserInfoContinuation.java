package com.yandex.passport.data.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import response.RemoteCommandService;

public final class UserInfoContinuation extends ContinuationImpl {
    /**
     * pending holds its response transformer (R8 `cb.f_2`, as `ApiRequest2` builds it) across the suspension, because execute is re-entered with
     * null.
     */
    public RemoteCommandService pending;
    public Object result;
    public int label;
    public final BiometricRequestFactory this$0;

    public UserInfoContinuation(final BiometricRequestFactory biometricRequestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = biometricRequestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
