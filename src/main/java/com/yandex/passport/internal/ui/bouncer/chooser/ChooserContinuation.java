/*
 * Continuation that, when resumed, records the result, sets the top bit of label and calls
 * RouteItem.resume again with itself. The resumed call therefore picks up the saved label and
 * result.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChooserContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RouteItem this$0;

    public ChooserContinuation(RouteItem routeItem, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = routeItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
