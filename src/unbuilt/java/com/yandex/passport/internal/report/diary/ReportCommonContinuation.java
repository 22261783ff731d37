package com.yandex.passport.internal.report.diary;

import xb.c_2;

public final class ReportCommonContinuation extends c_2 {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportCommonContinuation(DiaryReporter diaryReporter, c_2 continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportCommon = this.reporter.reportCommon(null, null, null, this);
        // The suspended marker must pass through unwrapped so the caller still sees it. Only a
        // finished value goes into rb.o_2.
        if (reportCommon == wb.a_2.COROUTINE_SUSPENDED) {
            return reportCommon;
        }
        return new rb.o_2(reportCommon);
    }
}
