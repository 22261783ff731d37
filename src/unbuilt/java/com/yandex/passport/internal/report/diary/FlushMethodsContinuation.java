package com.yandex.passport.internal.report.diary;

import xb.c_2;

public final class FlushMethodsContinuation extends c_2 {
    public Object result;
    public int label;
    public final MethodDiary methodDiary;

    public FlushMethodsContinuation(MethodDiary methodDiary, c_2 continuation) {
        super(continuation);
        this.methodDiary = methodDiary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object flushMethods = this.methodDiary.flushMethods(null, this);
        // The suspended marker passes through unwrapped. Only a finished flushMethods value is
        // wrapped in rb.o_2.
        if (flushMethods == wb.a_2.COROUTINE_SUSPENDED) {
            return flushMethods;
        }
        return new rb.o_2(flushMethods);
    }
}
