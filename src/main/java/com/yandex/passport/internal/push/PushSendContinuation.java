/*
 * Keeps the suspended state of PushService.send, including its auth mode. When resumed, it calls
 * send again with itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.api.AuthMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushSendContinuation extends ContinuationImpl {

    public AuthMode authMode;

    public int label;

    public Object result;

    public final PushService service;

    public PushSendContinuation(PushService pushService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = pushService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks a resume.
        label |= Integer.MIN_VALUE;
        return service.send(null, this);
    }
}
