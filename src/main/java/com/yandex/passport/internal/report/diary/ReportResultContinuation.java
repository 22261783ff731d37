/*
 * Suspended frame for DiaryReporter.reportResult. On resume it saves the incoming value, sets the
 * top bit of label and calls reportResult with itself.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportResultContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportResult = this.reporter.reportResult(null, null, null, this);
        // COROUTINE_SUSPENDED is handed back untouched, so the caller keeps waiting. Any real
        // result goes through ResultBoxing.box first.
        if (reportResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reportResult;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(reportResult);
    }
}
