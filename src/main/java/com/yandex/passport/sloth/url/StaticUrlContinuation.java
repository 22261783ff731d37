/*
 * Holds the result and label for a suspended resolveAccount call, and resumes it by calling
 * resolveAccount again with two nulls and this object. A finished String result is turned into a
 * nullable UrlHolder.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low 31 bits; label 0 becomes 0x80000000.
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.resolveAccount(null, null, this);
        // A suspended resolveAccount call hands the marker up instead of a String.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // Null stays null; other Strings are wrapped.
        return url != null ? new UrlHolder(url) : null;
    }
}
