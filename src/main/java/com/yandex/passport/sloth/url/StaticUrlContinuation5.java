/*
 * Keeps a uid, the result and label for a suspended staticUrl5 call. Unlike the other resumes
 * here, it calls the static staticUrl5, passing owner as its first argument, then two nulls and
 * this object.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation5 extends ContinuationImpl {
    public Uid uid;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation5(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object rawResult = InitialUrlProvider.staticUrl5(owner, null, null, this);
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // A completed String is wrapped with no null check.
        return new UrlHolder(url);
    }
}
