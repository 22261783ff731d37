package com.yandex.passport.internal.ui.bouncer.model.middleware;

import bouncer.middleware.IndexedMiddlewareCollector;

public final class EmitContinuationA0 extends xb.c_2 {

    public final IndexedMiddlewareCollector owner;
    public Object result;
    public int label;

    public EmitContinuationA0(IndexedMiddlewareCollector indexedMiddlewareCollector, vb.d_2 continuation) {
        super(continuation);
        this.owner = indexedMiddlewareCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
