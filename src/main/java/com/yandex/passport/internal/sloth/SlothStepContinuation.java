/*
 * Resumption state for the static AuthCookieProviderKt.getCookie, which takes the owning
 * AuthCookieProvider as its first argument. On resume it stores the value, flags label and calls
 * getCookie again.
 */
package com.yandex.passport.internal.sloth;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthCookieProvider owner;

    public SlothStepContinuation(AuthCookieProvider authCookieProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authCookieProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cookie = AuthCookieProviderKt.getCookie(this.owner, null, null, this);
        // A real cookie value is boxed through ResultBoxing, while the suspended marker passes
        // through untouched so the caller keeps waiting.
        return cookie == CoroutineSingletons.COROUTINE_SUSPENDED ? cookie : com.yandex.passport.common.coroutine.ResultBoxing.box(cookie);
    }
}
