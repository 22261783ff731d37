/*
 * Resumption state for SlothAnalyticsParams.getAnalyticsValue. On resume it re-enters that call
 * and turns a String answer into a Uuid.
 */
package com.yandex.passport.internal.sloth;

import com.yandex.passport.common.value.Uuid;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothTokenValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SlothAnalyticsParams owner;

    public SlothTokenValueContinuation(SlothAnalyticsParams slothAnalyticsParams, ContinuationImpl continuation) {
        super(continuation);
        this.owner = slothAnalyticsParams;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object trackIdValue = this.owner.getAnalyticsValue(this);
        // The suspended marker passes through, null stays null, and any other answer must be a
        // String, or the cast throws ClassCastException. For example, the String "abc" comes back
        // as new Uuid("abc").
        return trackIdValue == CoroutineSingletons.COROUTINE_SUSPENDED ? trackIdValue : trackIdValue == null ? null : new Uuid((String) trackIdValue);
    }
}
