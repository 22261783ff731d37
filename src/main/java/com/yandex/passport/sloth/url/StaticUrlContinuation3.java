/*
 * Keeps a SlothFullData value, the result and label while resolveAuth$app is suspended. Resuming
 * calls resolveAuth$app with null and this object, and wraps a completed String in a UrlHolder.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.UrlHolder;
import com.yandex.passport.sloth.data.SlothFullData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation3 extends ContinuationImpl {
    public SlothFullData data;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation3(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.resolveAuth$app(null, this);
        // A suspension marker is returned before the cast.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // There is no null branch: every completed result is wrapped.
        return new UrlHolder(url);
    }
}
