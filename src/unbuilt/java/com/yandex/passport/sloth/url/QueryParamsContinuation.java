package com.yandex.passport.sloth.url;

public final class QueryParamsContinuation extends xb.c_2 {
    public rb.l_2[] pairs;
    public rb.l_2[] remainingPairs;
    public String key;
    public int index;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public QueryParamsContinuation(InitialUrlProvider owner, xb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Store result, then set the sign bit so queryParams sees this as a resumption.
        label |= Integer.MIN_VALUE;
        return owner.queryParams(null, null, this);
    }
}
