/*
 * Resumes ProfileUseCase.loadProfile with its saved ProfileParams after a suspension, and returns
 * either the suspension marker or the boxed outcome.
 */
package com.yandex.passport.internal.usecase.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileContinuation extends ContinuationImpl {
    public ProfileParams params;
    public int label;
    public final ProfileUseCase owner;
    public Object result;

    public ProfileContinuation(ProfileUseCase profileUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object loadProfile = this.owner.loadProfile(null, this);
        // Only a completed value is boxed; the marker must reach ContinuationImpl unchanged so
        // that it knows to wait.
        return loadProfile == CoroutineSingletons.COROUTINE_SUSPENDED ? loadProfile : com.yandex.passport.common.coroutine.ResultBoxing.box(loadProfile);
    }
}
