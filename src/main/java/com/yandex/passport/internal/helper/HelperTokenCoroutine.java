/*
 * Keeps the resume state of AuthTrackHelper.sendAuthToTrack, with typed slots for a Uid and a
 * String; invokeSuspend saves the resumed value and calls sendAuthToTrack again with this object.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.common.coroutine.ResultBoxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Continuation state of AuthTrackHelper.sendAuthToTrack.
public final class HelperTokenCoroutine extends ContinuationImpl {

    public com.yandex.passport.common.core.Uid L$0;

    public java.lang.String L$1;
    public int label;
    public final AuthTrackHelper this$0;

    public java.lang.Object result;

    public HelperTokenCoroutine(AuthTrackHelper authTrackHelper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = authTrackHelper;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption rather than a fresh call; a returned
        // COROUTINE_SUSPENDED goes back as is, anything else through ResultBoxing.box.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object obj2 = this.this$0.sendAuthToTrack(null, null, null, null, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return ResultBoxing.box(obj2);
    }
}
