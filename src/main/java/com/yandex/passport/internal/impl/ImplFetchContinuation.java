/*
 * Keeps the resume state of ImplRepository.fetch; invokeSuspend saves the resumed value and calls
 * fetch again with this object.
 */
package com.yandex.passport.internal.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Continuation state of ImplRepository.fetch.
public final class ImplFetchContinuation extends ContinuationImpl {

    public java.lang.Object result;
    public int label;
    public final ImplRepository this$0;

    public ImplFetchContinuation(ImplRepository implRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = implRepository;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption; a COROUTINE_SUSPENDED result goes back as is,
        // and any other is wrapped by ResultBoxing.box.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object obj2 = this.this$0.fetch(null, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(obj2);
    }
}
