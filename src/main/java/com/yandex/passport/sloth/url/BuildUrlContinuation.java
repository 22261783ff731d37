/*
 * Saves the two Uri.Builder values, the result and label across suspensions of buildUrl, and
 * resumes it by calling buildUrl again with this object.
 */
package com.yandex.passport.sloth.url;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildUrlContinuation extends ContinuationImpl {
    public Uri.Builder uriBuilder;
    public Uri.Builder innerUriBuilder;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public BuildUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, e.g. label
        // 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.buildUrl(null, this);
    }
}
