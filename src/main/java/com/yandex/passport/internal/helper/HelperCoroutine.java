/*
 * Keeps the resume state of AuthTrackHelper.fetchDeviceCode; invokeSuspend saves the resumed
 * value, flags the resumption and calls fetchDeviceCode again with this object.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.common.coroutine.ResultBoxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Continuation state of AuthTrackHelper.fetchDeviceCode.
public final class HelperCoroutine extends ContinuationImpl {
    public final AuthTrackHelper this$0;

    public java.lang.Object result;
    public int label;

    public HelperCoroutine(AuthTrackHelper helper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = helper;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The COROUTINE_SUSPENDED marker is passed through untouched; any finished value is
        // wrapped by ResultBoxing.box before it reaches the caller waiting on this continuation.
        java.lang.Object obj2 = this.this$0.fetchDeviceCode(null, null, false, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return ResultBoxing.box(obj2);
    }
}
