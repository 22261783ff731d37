/*
 * Keeps two SlothDataBase values, the result and label while dataPair is suspended. Resuming saves
 * the result, sets the sign bit of label and calls dataPair again, passing null plus this object.
 */
package com.yandex.passport.sloth.url;

import com.yandex.passport.sloth.data.SlothDataBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataPairContinuation extends ContinuationImpl {
    public SlothDataBase data;
    public SlothDataBase otherData;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public DataPairContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.dataPair(null, this);
    }
}
