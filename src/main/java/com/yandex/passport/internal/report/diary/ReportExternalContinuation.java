/*
 * Resume frame for DiaryReporter.reportExternal. It keeps the incoming value, marks label with
 * Integer.MIN_VALUE and calls reportExternal with this object. Nothing in this class reads the
 * ExternalProperties and string slots.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.ExternalProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportExternalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ExternalProperties properties;
    public String first;
    public String second;

    public ReportExternalContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportExternal(null, null, null, this);
    }
}
