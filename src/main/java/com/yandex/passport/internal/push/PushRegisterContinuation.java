/*
 * Keeps PushSubscriber.register's locals across suspensions: the account, auth mode, force flag
 * and token. When resumed, it stores the result and calls register again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushRegisterContinuation extends ContinuationImpl {

    public PassportAccount account;

    public AuthMode authMode;

    public boolean force;

    public int label;

    public Object result;

    public final PushSubscriber subscriber;

    public String token;

    public PushRegisterContinuation(PushSubscriber pushSubscriber, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.subscriber = pushSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit in label tells register this is a resume, not a new call.
        label |= Integer.MIN_VALUE;
        return subscriber.register(null, null, null, false, false, false, this);
    }
}
