/*
 * Holds the continuation state for a suspending resume call on BottomSheetCallback. It keeps the
 * last result, a label and the values saved across suspension, and on resumption it calls
 * owner.resume again with itself.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.sloth.OpenExternalUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SlothResumeCoroutine extends ContinuationImpl {
    public Object result;
    public OpenExternalUrl urlCommand;
    public OpenExternalUrl pendingUrlCommand;
    public Uid uid;
    public int label;
    public final BottomSheetCallback owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is Kotlin's usual flag that this continuation is
        // re-entering after a suspension.
        this.label |= Integer.MIN_VALUE;
        Object objS = this.owner.resume(null, null, this);
        // The suspended marker is passed up unchanged; any other result is boxed before it is
        // returned.
        if (objS == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objS;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(objS);
    }

    public SlothResumeCoroutine(BottomSheetCallback bottomSheetCallback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bottomSheetCallback;
    }
}
