/*
 * Resumption state for UrlUseCaseDependencies.getAuthorizationUrl. On resume it keeps the value,
 * flags label and calls getAuthorizationUrl again. Unlike its siblings, it boxes the outcome
 * through ResultBoxing before returning it.
 */
package com.yandex.passport.internal.sloth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothCommandDContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UrlUseCaseDependencies owner;

    public SlothCommandDContinuation(UrlUseCaseDependencies urlUseCaseDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.owner = urlUseCaseDependencies;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object authorizationUrl = this.owner.getAuthorizationUrl(null, null, null, null, this);
        // Only a real value goes to ResultBoxing.box; the suspended marker must return untouched
        // so the caller keeps waiting.
        return authorizationUrl == CoroutineSingletons.COROUTINE_SUSPENDED ? authorizationUrl : com.yandex.passport.common.coroutine.ResultBoxing.box(authorizationUrl);
    }
}
