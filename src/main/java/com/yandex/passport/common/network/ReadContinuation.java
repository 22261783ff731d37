/*
 * Resumption state for OkHttpRequestUseCase.execute: result keeps the value delivered on resume
 * and label the flagged state, and execute reads both when invokeSuspend calls it back with owner,
 * a null argument and this continuation.
 */
package com.yandex.passport.common.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OkHttpRequestUseCase owner;

    public ReadContinuation(OkHttpRequestUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        label |= 0x80000000;
        Object out = OkHttpRequestUseCase.execute(owner, null, this);
        // A suspension marker is passed back unboxed, while any finished value goes through
        // ResultBoxing.box first.
        if (out == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return out;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(out);
    }
}
