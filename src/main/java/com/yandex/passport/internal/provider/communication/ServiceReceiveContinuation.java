/*
 * Keeps the suspended state of CommunicationImpl.receive. When resumed, it stores the result and
 * calls receive again with itself.
 */
package com.yandex.passport.internal.provider.communication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceReceiveContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final CommunicationImpl service;

    public ServiceReceiveContinuation(CommunicationImpl communicationImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = communicationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, not a new call.
        label |= Integer.MIN_VALUE;
        return this.service.receive(null, this);
    }
}
