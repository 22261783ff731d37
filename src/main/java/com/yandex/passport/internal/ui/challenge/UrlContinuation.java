/*
 * Resumes ChallengeHelper.fetchUrl and turns the String it produces into a UrlHolder.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.url.UrlHolder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChallengeHelper helper;

    public UrlContinuation(ChallengeHelper helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        ChallengeHelper ch = this.helper;
        // If fetchUrl suspends again, the marker is returned as is so the caller keeps waiting.
        // Otherwise the result is cast to String and wrapped in a UrlHolder, and a null string
        // stays null rather than producing a UrlHolder.
        Object fetchUrl = ch.fetchUrl(null, null, this);
        if (fetchUrl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUrl;
        } else {
            String urlString = (String) fetchUrl;
            return urlString != null ? new UrlHolder(urlString) : null;
        }
    }
}
