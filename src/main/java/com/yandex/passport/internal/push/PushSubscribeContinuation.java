/*
 * Keeps PushSubscriber.subscribe's state between suspensions: the auth mode, uid and a current
 * subscriber. When resumed, it stores the result and calls subscribe again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import com.yandex.passport.common.core.Uid;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSubscribeContinuation extends ContinuationImpl {

    public AuthMode authMode;

    public PushSubscriber currentSubscriber;

    public int label;

    public Object result;

    public final PushSubscriber subscriber;

    public Uid uid;

    public PushSubscribeContinuation(PushSubscriber pushSubscriber, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.subscriber = pushSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit in label flags a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return subscriber.subscribe(null, null, this);
    }
}
