/*
 * Holds the paused state of DiaryReporter.reportBindPhone. On resume it keeps the incoming value,
 * flags label with Integer.MIN_VALUE and calls reportBindPhone passing itself. The
 * BindPhoneProperties and two string fields are not used here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.BindPhoneProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportBindPhoneContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public BindPhoneProperties properties;
    public String first;
    public String second;

    public ReportBindPhoneContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportBindPhone(null, null, null, this);
    }
}
