/*
 * Suspended frame for MethodDiary.recordMethod. When resumed it saves the incoming value, sets the
 * top bit of label and calls recordMethod with itself.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RecordMethodContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MethodDiary methodDiary;

    public RecordMethodContinuation(MethodDiary methodDiary, ContinuationImpl continuation) {
        super(continuation);
        this.methodDiary = methodDiary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object recordMethod = this.methodDiary.recordMethod(null, this);
        // COROUTINE_SUSPENDED is passed up as it is. Only a finished result goes through
        // ResultBoxing.box.
        if (recordMethod == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return recordMethod;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(recordMethod);
    }
}
