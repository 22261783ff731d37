/*
 * Keeps a uid, the result and label while staticUrl4 is suspended. On resume it calls staticUrl4
 * with three nulls and this object, passes up the suspension marker, and otherwise wraps the
 * returned String in a new UrlHolder.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation4 extends ContinuationImpl {
    public Uid uid;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation4(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set: label 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.staticUrl4(null, null, null, this);
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        return new UrlHolder(url);
    }
}
