/*
 * Resumes DiaryReporter.recordResult after a suspension, storing only the result and label, and
 * unlike its sibling states it converts a finished value before returning it.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Suspended state of DiaryReporter.recordResult. */
public final class ResultDiaryContinuation extends ContinuationImpl {
    public final DiaryReporter reporter;
    public Object result;
    public int label;

    public ResultDiaryContinuation(DiaryReporter reporter, ContinuationImpl completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.reporter.recordResult(null, null, this);
        // COROUTINE_SUSPENDED means recordResult has paused again, so the marker is passed up
        // unchanged for the caller to suspend as well; only a finished value reaches the boxing
        // step.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // A completed call is handed back boxed.
        return com.yandex.passport.common.coroutine.ResultBoxing.box(value);
    }
}
