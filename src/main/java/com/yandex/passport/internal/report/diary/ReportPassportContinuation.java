/*
 * Resume frame for DiaryReporter.reportPassport. It keeps the value it was resumed with, sets the
 * sign bit of label and calls reportPassport with this object. This class never reads the
 * PassportProperties and two string fields.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.PassportProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportPassportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public PassportProperties properties;
    public String first;
    public String second;

    public ReportPassportContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportPassport(null, null, null, this);
    }
}
