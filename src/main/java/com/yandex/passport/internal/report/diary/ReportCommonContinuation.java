/*
 * Suspended frame for DiaryReporter.reportCommon. When resumed it saves the value it receives,
 * sets the sign bit of label and calls reportCommon with itself.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReportCommonContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public ReportCommonContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportCommon = this.reporter.reportCommon(null, null, null, this);
        // The suspension marker is returned as it is, so the caller stays suspended. A completed
        // result is wrapped by ResultBoxing.box.
        if (reportCommon == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reportCommon;
        }
        return com.yandex.passport.common.coroutine.ResultBoxing.box(reportCommon);
    }
}
