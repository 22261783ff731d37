/*
 * Keeps the state of ClientUseCase.attach across a suspension, namely its AttachParams, the
 * Environment and an int, then re-enters attach and boxes any completed outcome.
 */
package com.yandex.passport.internal.usecase.ui;

import com.yandex.passport.common.core.Environment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AttachContinuation extends ContinuationImpl {
    public AttachParams params;
    public Environment environment;
    public int label;
    public final ClientUseCase owner;
    public int spilledInt;
    public Object result;

    public AttachContinuation(ClientUseCase clientUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clientUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object attach = this.owner.attach(null, this);
        // The suspension marker is returned unboxed so that ContinuationImpl recognises it and
        // waits; any other value is boxed.
        return attach == CoroutineSingletons.COROUTINE_SUSPENDED ? attach : com.yandex.passport.common.coroutine.ResultBoxing.box(attach);
    }
}
