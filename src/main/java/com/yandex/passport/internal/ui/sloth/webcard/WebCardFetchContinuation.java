/*
 * Continuation state for WebCardViewModel.fetch. It stores the resume value and re-enters fetch
 * with itself.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WebCardFetchContinuation extends ContinuationImpl {

    public Object value;

    public int flags;

    public final WebCardViewModel owner;

    public WebCardFetchContinuation(final WebCardViewModel owner, final ContinuationImpl o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        value = obj;
        // The sign bit marks a resume so fetch continues from saved state.
        flags |= Integer.MIN_VALUE;
        Object o = owner.fetch(null, 0, this);
        // A suspension marker passes through unchanged; any other result is boxed.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        } else {
            return com.yandex.passport.common.coroutine.ResultBoxing.box(o);
        }
    }
}
