package com.yandex.passport.internal.push;

public final class PushDispatchContinuation extends xb.c_2 {

    public int label;

    public Object result;

    public final PushDispatcher dispatcher;

    public PushDispatchContinuation(PushDispatcher pushDispatcher, xb.c_2 continuationImpl) {
        super(continuationImpl);
        this.dispatcher = pushDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Calls dispatch with a null first argument and this object.
        return this.dispatcher.dispatch(null, this);
    }
}
