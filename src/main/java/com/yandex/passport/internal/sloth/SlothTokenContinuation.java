/*
 * Resumption state for SlothAnalyticsParams.getAnalyticsParams. invokeSuspend keeps the resumed
 * value, sets the top bit of label and calls getAnalyticsParams with this object.
 */
package com.yandex.passport.internal.sloth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SlothAnalyticsParams owner;

    public SlothTokenContinuation(SlothAnalyticsParams slothAnalyticsParams, ContinuationImpl continuation) {
        super(continuation);
        this.owner = slothAnalyticsParams;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag lets getAnalyticsParams tell a resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAnalyticsParams(this);
    }
}
