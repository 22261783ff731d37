/*
 * Keeps a uri, the result and label while resolveTrack is suspended. Resuming saves the result,
 * sets the sign bit of label and calls resolveTrack with two nulls and this object, wrapping a
 * completed String in a UrlHolder without a null check.
 */
package com.yandex.passport.sloth.url;

import android.net.Uri;

import com.yandex.passport.common.url.UrlHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UriUrlContinuation extends ContinuationImpl {
    public Uri uri;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public UriUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE: label 2 becomes 0x80000002, and the low bits are kept.
        label |= Integer.MIN_VALUE;
        Object rawResult = owner.resolveTrack(null, null, this);
        // The marker goes up unchanged; only a completed resolveTrack result is a String.
        if (rawResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return rawResult;
        }
        String url = (String) rawResult;
        return new UrlHolder(url);
    }
}
