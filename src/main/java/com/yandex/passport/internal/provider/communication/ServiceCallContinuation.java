/*
 * Keeps the suspended state of CommunicationImpl.send, including a saved int and the last result.
 * On resumption it calls send again with itself.
 */
package com.yandex.passport.internal.provider.communication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {

    public int label;

    public final CommunicationImpl service;

    public int state;

    public Object result;

    public ServiceCallContinuation(CommunicationImpl communicationImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = communicationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resume by setting label's sign bit before re-entering send.
        label |= Integer.MIN_VALUE;
        return this.service.send(null, this);
    }
}
