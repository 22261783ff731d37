/*
 * Saves a transform function, a boolean flag, the result and label across suspensions of
 * nullableUrl. On resume it calls nullableUrl with null and false arguments and this object; a
 * finished String becomes a UrlHolder, and null stays null.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class NullableUrlContinuation extends ContinuationImpl {
    public Function1 transform;
    public boolean flag;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public NullableUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object rawResult = owner.nullableUrl(null, null, false, null, this);
        // The marker from a still-suspended call is returned before any cast.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        return url != null ? new UrlHolder(url) : null;
    }
}
