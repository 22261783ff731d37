/*
 * Holds only the result and label for a suspended resolveFallback call. Resuming re-enters
 * resolveFallback with three nulls and this object. The suspension marker goes back up unchanged,
 * and any completed String is wrapped in a new UrlHolder.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation6(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits of label are kept.
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.resolveFallback(null, null, null, this);
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        return new UrlHolder(url);
    }
}
