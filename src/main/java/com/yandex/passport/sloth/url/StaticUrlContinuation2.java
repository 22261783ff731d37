package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StaticUrlContinuation2 extends ContinuationImpl {
    public Uid uid;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public StaticUrlContinuation2(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.resolveCredentials(null, null, this);
        // While resolveCredentials is suspended, the marker is returned as is and nothing is wrapped.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // Null from resolveCredentials becomes null, not a UrlHolder.
        return url != null ? new UrlHolder(url) : null;
    }
}
