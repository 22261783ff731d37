/*
 * Holds data, a value, a provider, the result and label across suspensions of dataUrl. On resume
 * the result is saved, label gets its sign bit and dataUrl runs again with null and this object.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.data.SlothDataBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataUrlContinuation extends ContinuationImpl {
    public SlothDataBase data;
    public Object value;
    public InitialUrlProvider provider;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public DataUrlContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.dataUrl(null, this);
    }
}
