/*
 * Resumable frame for SetCurrentAccountMiddleware.process: on resumption it stores the incoming
 * value, sets label's sign bit, and re-runs process with this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.common.coroutine.ResultBoxing;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationJ0 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SetCurrentAccountMiddleware owner;

    public ReturnContinuationJ0(SetCurrentAccountMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // process is static and receives the owner explicitly plus a null second argument, so what
        // it needs on resumption comes from owner and this frame.
        Object res = SetCurrentAccountMiddleware.process(this.owner, null, this);
        // A suspension marker passes through; a finished value is boxed as Result
        return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : ResultBoxing.box(res);
    }
}
