/*
 * Resumption state for ChooserSuspendLambda.execute: invokeSuspend keeps the resumed value in
 * result, then calls execute on owner with null and itself, and returns whatever execute answers,
 * a suspension marker included, without boxing it.
 */
package com.yandex.passport.common.network;

import com.yandex.passport.data.network.ChooserSuspendLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChooserSuspendLambda owner;

    public SuspendContinuation(ChooserSuspendLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        label |= 0x80000000;
        return owner.execute(null, this);
    }
}
