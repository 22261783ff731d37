/*
 * Keeps a uid, a string value, the result and label while optionalUrl is suspended. Resuming
 * re-enters optionalUrl with two nulls and this object, and converts its completed String result.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OptionalUrlContinuation extends ContinuationImpl {
    public Uid uid;
    public String value;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public OptionalUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object rawResult = owner.optionalUrl(null, null, this);
        // If optionalUrl suspends again, its marker goes up unchanged.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // Null maps to null; any other String maps to a new UrlHolder.
        return url != null ? new UrlHolder(url) : null;
    }
}
