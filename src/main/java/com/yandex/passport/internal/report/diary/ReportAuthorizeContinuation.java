/*
 * Suspended frame for DiaryReporter.reportAuthorize. When the coroutine resumes, it records the
 * value it was given, sets the sign bit of label and calls reportAuthorize again with itself. This
 * class never reads its AuthorizeProperties and string slots.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AuthorizeProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportAuthorizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public AuthorizeProperties properties;
    public String first;
    public String second;

    public ReportAuthorizeContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportAuthorize(null, null, null, this);
    }
}
