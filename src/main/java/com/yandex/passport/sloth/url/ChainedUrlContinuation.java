/*
 * Keeps a UrlParamsBuilder, the resumed result and label while loadUrlParams is suspended;
 * invokeSuspend stores the result, sets the sign bit of label and calls loadUrlParams on processor
 * with this object.
 */
package com.yandex.passport.sloth.url;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedUrlContinuation extends ContinuationImpl {
    public UrlParamsBuilder urlParamsBuilder;
    public Object result;
    public int label;
    public final UrlParamsBuilder processor;

    public ChainedUrlContinuation(UrlParamsBuilder processor, ContinuationImpl completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return processor.loadUrlParams(this);
    }
}
