package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.SocialApplicationBindProperties;
import xb.c_2;

/**
 * Keeps reportSocialBind's properties and two strings while the call is suspended.
 */
public final class ReportSocialBindContinuation extends c_2 {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public SocialApplicationBindProperties properties;
    public String first;
    public String second;

    public ReportSocialBindContinuation(DiaryReporter diaryReporter, c_2 continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the null arguments below are then not meant to be read.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportSocialBind(null, null, null, this);
    }
}
