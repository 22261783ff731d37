package com.yandex.passport.internal.report.diary;

import xb.c_2;

public final class ReportEntryContinuation extends c_2 {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportEntryContinuation(DiaryReporter diaryReporter, c_2 continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The arguments are null on resume, so reportEntry must read its state from this object,
        // not its parameters.
        return this.reporter.reportEntry(null, null, null, this);
    }
}
