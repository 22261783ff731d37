/*
 * Holds resume data for ActivityEvent.resolveFallback, which is given this object as its
 * continuation. invokeSuspend stores the resume value in result, marks label, and calls
 * resolveFallback again with a null first argument. state and label are left as public fields
 * across suspensions.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import com.yandex.passport.internal.ui.bouncer.model.FallbackState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FallbackContinuation extends ContinuationImpl {

    public Object result;

    public FallbackState state;

    public int label;

    public final ActivityEvent activityEvent;

    public FallbackContinuation(ActivityEvent activityEvent, ContinuationImpl continuation) {
        super(continuation);
        this.activityEvent = activityEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.activityEvent.resolveFallback(null, this);
    }
}
