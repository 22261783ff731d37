/*
 * Keeps the uri, uid, mapper, a boolean flag, the result and label of a suspended fetchUrl call.
 * Resuming calls fetchUrl with null and false arguments plus this object, and wraps a finished
 * String in a UrlHolder.
 */
package com.yandex.passport.sloth.url;

import android.net.Uri;

import com.yandex.passport.common.core.CompletableMapper;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchUrlContinuation extends ContinuationImpl {
    public Uri uri;
    public Uid uid;
    public CompletableMapper mapper;
    public boolean flag;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public FetchUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.fetchUrl(null, null, false, null, this);
        // The suspension marker is passed up as is.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // Every completed result is wrapped; there is no null branch here.
        return new UrlHolder(url);
    }
}
