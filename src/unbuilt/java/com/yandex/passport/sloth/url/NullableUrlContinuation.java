package com.yandex.passport.sloth.url;

import com.yandex.passport.common.url.UrlHolder;

public final class NullableUrlContinuation extends xb.c_2 {
    public Fb.k transform;
    public boolean flag;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public NullableUrlContinuation(InitialUrlProvider owner, xb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object rawResult = owner.nullableUrl(null, null, false, null, this);
        // Return the marker while suspended; otherwise the result is a String or null.
        if (rawResult == wb.a_2.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // A null url maps to null, never to an empty holder.
        return url != null ? new UrlHolder(url) : null;
    }
}
