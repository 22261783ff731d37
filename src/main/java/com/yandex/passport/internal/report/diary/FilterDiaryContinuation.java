/*
 * Holds two strings, a SocialBindProperties value and the step label of
 * DiaryReporter.recordSocialBindProperties while it is suspended, and hands itself back to that
 * method when resumption delivers a result.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.SocialBindProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of DiaryReporter.recordSocialBindProperties. */
public final class FilterDiaryContinuation extends ContinuationImpl {
    public String stringArg1;
    public String stringArg2;
    public SocialBindProperties propertyArg;
    public final DiaryReporter reporter;
    public Object result;
    public int label;

    public FilterDiaryContinuation(DiaryReporter reporter, ContinuationImpl completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The flag is set after result is stored, so the re-entered call can see both the outcome
        // and that it is resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.recordSocialBindProperties(null, null, null, this);
    }
}
