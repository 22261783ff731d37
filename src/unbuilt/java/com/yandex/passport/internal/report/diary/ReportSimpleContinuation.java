package com.yandex.passport.internal.report.diary;

import xb.c_2;

public final class ReportSimpleContinuation extends c_2 {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportSimpleContinuation(DiaryReporter diaryReporter, c_2 continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; reportSimple then ignores its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportSimple(null, null, this);
    }
}
