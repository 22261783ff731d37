/*
 * Suspended frame for DiaryReporter.reportSocialBind. When the coroutine resumes, it saves the
 * value it receives, sets the top bit of label and calls reportSocialBind again, passing itself.
 * The SocialApplicationBindProperties and two strings go unused here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.SocialApplicationBindProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportSocialBindContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public SocialApplicationBindProperties properties;
    public String first;
    public String second;

    public ReportSocialBindContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportSocialBind(null, null, null, this);
    }
}
