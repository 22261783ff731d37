/*
 * Suspended frame for DiaryReporter.reportBundle, which it calls again with itself after saving
 * the resume value and setting the label's top bit. Its Bundle and tag fields are never read in
 * this class.
 */
package com.yandex.passport.internal.report.diary;

import android.os.Bundle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportBundleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public Bundle bundle;
    public String tag;

    public ReportBundleContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportBundle(null, null, this);
    }
}
