package com.yandex.passport.internal.provider.communication;

public final class ServiceReceiveContinuation extends xb.c_2 {

    public int label;

    public Object result;

    public final CommunicationImpl service;

    public ServiceReceiveContinuation(CommunicationImpl communicationImpl, xb.c_2 continuationImpl) {
        super(continuationImpl);
        this.service = communicationImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits as they are. For example, label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return this.service.receive(null, this);
    }
}
