/*
 * Keeps PushSubscriber.unregister's locals across suspensions: the account and auth mode, plus the
 * forced, notify and removeAll flags. When resumed, it stores the result and calls unregister
 * again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushUnregisterContinuation extends ContinuationImpl {

    public PassportAccount account;

    public AuthMode authMode;

    public boolean forced;

    public int label;

    public boolean notify;

    public boolean removeAll;

    public Object result;

    public final PushSubscriber subscriber;

    public PushUnregisterContinuation(PushSubscriber pushSubscriber, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.subscriber = pushSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks a resume, not a new call.
        label |= Integer.MIN_VALUE;
        return subscriber.unregister(null, null, null, false, false, false, this);
    }
}
