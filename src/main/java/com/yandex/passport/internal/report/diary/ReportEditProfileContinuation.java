/*
 * Suspended frame for DiaryReporter.reportEditProfile. When the coroutine resumes, it records the
 * incoming value, sets the top bit of label and calls reportEditProfile with itself. The
 * EditProfileProperties and two string fields are not used here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.EditProfileProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportEditProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public EditProfileProperties properties;
    public String first;
    public String second;

    public ReportEditProfileContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportEditProfile(null, null, null, this);
    }
}
