package com.yandex.passport.sloth.url;

public final class ChainedUrlContinuation extends xb.c_2 {
    public UrlParamsBuilder urlParamsBuilder;
    public Object result;
    public int label;
    public final UrlParamsBuilder processor;

    public ChainedUrlContinuation(UrlParamsBuilder processor, xb.c_2 completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resuming before control re-enters
        // processor.loadUrlParams.
        label |= Integer.MIN_VALUE;
        return processor.loadUrlParams(this);
    }
}
