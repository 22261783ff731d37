/*
 * Suspended frame for DiaryReporter.reportFilter. Each resume stores the given value, sets the top
 * bit of label and calls reportFilter with itself. The AccountFilter and two string fields are not
 * read here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.entities.AccountFilter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public AccountFilter filter;
    public String first;
    public String second;

    public ReportFilterContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportFilter(null, null, null, this);
    }
}
