/*
 * Holds the suspended state of getInitialUrl: the data and Uri.Builder fields, the last resumed
 * result, and label. On resume it saves the result, marks label and calls getInitialUrl again with
 * this object, returning whatever that call returns.
 */
package com.yandex.passport.sloth.url;

import android.net.Uri;

import com.yandex.passport.sloth.data.SlothDataBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppendDataContinuation extends ContinuationImpl {
    public SlothDataBase data;
    public Uri.Builder uriBuilder;
    public Object result;
    public int label;
    public final InitialUrlProvider owner;

    public AppendDataContinuation(InitialUrlProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Result is stored and the sign bit set before getInitialUrl is re-entered with this
        // continuation.
        label |= Integer.MIN_VALUE;
        return owner.getInitialUrl(null, this);
    }
}
