package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.network.client.ApiClient;

public final class NetworkContinuation extends xb.c_2 {
    /**
     * environment and client keep fetch state across a suspension; nothing in this class assigns
     * them.
     */
    public Environment environment;
    public ApiClient client;
    public int label;
    public final UiUseCase owner;
    public Object result;

    public NetworkContinuation(UiUseCase uiUseCase, xb.c_2 continuation) {
        super(continuation);
        this.owner = uiUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
