/*
 * Keeps the state of UiUseCase.fetch across a suspension, namely the Environment and ApiClient in
 * use, and re-enters fetch with this object when the awaited call completes.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.network.client.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetworkContinuation extends ContinuationImpl {
    public Environment environment;
    public ApiClient client;
    public int label;
    public final UiUseCase owner;
    public Object result;

    public NetworkContinuation(UiUseCase uiUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = uiUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null replaces fetch's original argument; the awaited outcome is in result.
        return this.owner.fetch(null, this);
    }
}
