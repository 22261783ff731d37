/*
 * Resumable frame for SortAccountsMiddleware.process; it keeps a BouncerParameters in savedParams
 * across the suspension, and invokeSuspend re-enters the static process with the owner, a null
 * argument and this frame.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuationQ0 extends ContinuationImpl {
    public com.yandex.passport.internal.ui.bouncer.model.BouncerParameters savedParams;
    public int label;
    public Object result;
    public final SortAccountsMiddleware owner;

    public ReturnContinuationQ0(SortAccountsMiddleware owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SortAccountsMiddleware.process(this.owner, null, this);
    }
}
