/*
 * Resumes AuthorizeByForwardTrackUseCase.authorize with its saved TrackIdParams after a
 * suspension, returning either the suspension marker or the boxed outcome.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TokenContinuation extends ContinuationImpl {
    public TrackIdParams params;
    public int label;
    public final AuthorizeByForwardTrackUseCase owner;
    public Object result;

    public TokenContinuation(AuthorizeByForwardTrackUseCase authorizeByForwardTrackUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorizeByForwardTrackUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the awaited call's outcome, a success value or a failure, for authorize to read on
        // re-entry.
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object authorize = this.owner.authorize(null, this);
        // Only a completed value goes through ResultBoxing.box.
        return authorize == CoroutineSingletons.COROUTINE_SUSPENDED ? authorize : com.yandex.passport.common.coroutine.ResultBoxing.box(authorize);
    }
}
