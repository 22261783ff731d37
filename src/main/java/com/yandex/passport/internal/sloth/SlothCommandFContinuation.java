/*
 * Resumption state for UrlUseCaseDependencies.scopeUrl. When resumed, it records the value in
 * result, marks label with its top bit and calls scopeUrl again with itself as the continuation.
 */
package com.yandex.passport.internal.sloth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothCommandFContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UrlUseCaseDependencies owner;

    public SlothCommandFContinuation(UrlUseCaseDependencies urlUseCaseDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.owner = urlUseCaseDependencies;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null because scopeUrl, when resumed, works from the state in this
        // object.
        Object scopeUrl = this.owner.scopeUrl(null, this);
        // The owner's Kotlin function gives its Result boxed (or the suspended marker): it passes through.
        return scopeUrl;
    }
}
