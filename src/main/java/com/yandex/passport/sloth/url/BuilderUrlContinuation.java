/*
 * Carries the uri, data, provider, uid, result and label of a suspended builderUrl call. On resume
 * it re-enters builderUrl with null arguments and this object, then turns a finished String into a
 * UrlHolder.
 */
package com.yandex.passport.sloth.url;

import android.net.Uri;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.url.UrlHolder;
import com.yandex.passport.sloth.data.SlothDataBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BuilderUrlContinuation extends ContinuationImpl {
    public Uri uri;
    public SlothDataBase data;
    public InitialUrlProvider provider;
    public Uid uid;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public BuilderUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.builderUrl(null, null, this);
        // COROUTINE_SUSPENDED means builderUrl paused again, so the marker is returned untouched
        // rather than cast.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        // A null String gives null, not a UrlHolder.
        return url != null ? new UrlHolder(url) : null;
    }
}
