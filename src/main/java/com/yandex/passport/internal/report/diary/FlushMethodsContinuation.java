/*
 * Suspended frame for MethodDiary.flushMethods. On resume it stores the incoming value, flags the
 * label and calls flushMethods again with itself.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlushMethodsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MethodDiary methodDiary;

    public FlushMethodsContinuation(MethodDiary methodDiary, ContinuationImpl continuation) {
        super(continuation);
        this.methodDiary = methodDiary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object flushMethods = this.methodDiary.flushMethods(0L, this);
        // The suspension marker goes back unchanged so the caller keeps waiting. Any other result
        // is wrapped by ResultBoxing.box before it is returned.
        if (flushMethods == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return flushMethods;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(flushMethods);
    }
}
