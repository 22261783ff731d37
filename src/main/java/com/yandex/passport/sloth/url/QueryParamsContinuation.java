/*
 * Stores two Pair arrays, a key and an index, along with the result and label, while queryParams
 * is suspended. Resuming saves the result, sets the sign bit of label and calls queryParams again
 * with two nulls and this object.
 */
package com.yandex.passport.sloth.url;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

public final class QueryParamsContinuation extends ContinuationImpl {
    public Pair[] pairs;
    public Pair[] remainingPairs;
    public String key;
    public int index;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public QueryParamsContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.queryParams(null, null, this);
    }
}
