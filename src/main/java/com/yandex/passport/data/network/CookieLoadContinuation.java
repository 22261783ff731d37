package com.yandex.passport.data.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import response.RemoteCommandService;

public final class CookieLoadContinuation extends ContinuationImpl {
    /**
     * pending keeps its response transformer (R8 `cb.f_2`, as `ApiRequest2` builds it) across the suspension, since execute is re-entered with null.
     */
    public RemoteCommandService pending;
    public Object result;
    public int label;
    public final Push2faCodeRequestFactory this$0;

    public CookieLoadContinuation(final Push2faCodeRequestFactory push2faCodeRequestFactory, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = push2faCodeRequestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
