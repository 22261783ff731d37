package com.yandex.passport.internal.report.diary;

import xb.c_2;

public final class RecordMethodContinuation extends c_2 {
    public Object result;
    public int label;
    public final MethodDiary methodDiary;

    public RecordMethodContinuation(MethodDiary methodDiary, c_2 continuation) {
        super(continuation);
        this.methodDiary = methodDiary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object recordMethod = this.methodDiary.recordMethod(null, this);
        // The suspended marker passes through unwrapped. Only a finished recordMethod value is
        // wrapped in rb.o_2.
        if (recordMethod == wb.a_2.COROUTINE_SUSPENDED) {
            return recordMethod;
        }
        return new rb.o_2(recordMethod);
    }
}
