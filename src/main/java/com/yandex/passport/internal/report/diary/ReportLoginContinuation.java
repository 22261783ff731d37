/*
 * Suspended frame for DiaryReporter.reportLogin. On resume it saves the incoming value, flags
 * label with Integer.MIN_VALUE and calls reportLogin, passing itself. Its LoginProperties and two
 * string fields are never read here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public LoginProperties properties;
    public String first;
    public String second;

    public ReportLoginContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportLogin(null, null, null, this);
    }
}
