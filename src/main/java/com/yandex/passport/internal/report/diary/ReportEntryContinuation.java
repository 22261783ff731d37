/*
 * Suspended frame for DiaryReporter.reportEntry. On resume it saves the value passed in, sets the
 * label's sign bit and calls reportEntry again, passing itself.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportEntryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportEntryContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportEntry(null, null, null, this);
    }
}
