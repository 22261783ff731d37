/*
 * Holds an environment, a provider, the result and label while loadUrl is suspended. invokeSuspend
 * saves the result, ORs Integer.MIN_VALUE into label and calls loadUrl again with null and this
 * object.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.common.core.Environment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadUrlContinuation extends ContinuationImpl {
    public Environment environment;
    public InitialUrlProvider provider;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public LoadUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadUrl(null, this);
    }
}
