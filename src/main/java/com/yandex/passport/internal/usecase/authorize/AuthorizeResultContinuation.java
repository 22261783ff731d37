/*
 * Resumes AuthByCookieUseCase.authorize with its saved CookieParams after a suspension, and hands
 * the outcome back in boxed form unless the method suspends again.
 */
package com.yandex.passport.internal.usecase.authorize;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthorizeResultContinuation extends ContinuationImpl {
    public CookieParams params;
    public int label;
    public final AuthByCookieUseCase owner;
    public Object result;

    public AuthorizeResultContinuation(AuthByCookieUseCase authByCookieUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authByCookieUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object authorize = this.owner.authorize(null, this);
        // The COROUTINE_SUSPENDED marker must pass through unchanged so that ContinuationImpl
        // stops; any other value is boxed by ResultBoxing.box first.
        return authorize == CoroutineSingletons.COROUTINE_SUSPENDED ? authorize : com.yandex.passport.common.coroutine.ResultBoxing.box(authorize);
    }
}
