/*
 * Keeps the suspended state of CallDispatcher.fetchAccount. When resumed, it saves the result and
 * calls fetchAccount again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.core.accounts.CallDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushAccountContinuation extends ContinuationImpl {

    public final CallDispatcher dispatcher;

    public int label;

    public Object result;

    public PushAccountContinuation(CallDispatcher callDispatcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dispatcher = callDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit in label marks a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return dispatcher.fetchAccount(this);
    }
}
