package com.yandex.passport.data.network;

import com.yandex.passport.common.network.RequestBuilder;

public final class SessionRefreshContinuation extends xb.c_2 {
    public RequestBuilder requestBuilder;
    public Object result;
    public int label;
    public final SessionRefreshRequestFactory this$0;

    public SessionRefreshContinuation(final SessionRefreshRequestFactory requestFactory, final xb.c_2 completion) {
        super(completion);
        this.this$0 = requestFactory;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        // Saves the resumed value before re-entering execute. Execute gets null, so anything it
        // needs must sit in this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
