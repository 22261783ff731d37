/*
 * Holds the paused state of DiaryReporter.reportSetCurrentAccount. On each resume it records the
 * value given, marks label with Integer.MIN_VALUE and calls reportSetCurrentAccount with this
 * frame. The SetCurrentAccountPropertiesImpl and string slots are not read in this class.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportSetCurrentAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public SetCurrentAccountPropertiesImpl properties;
    public String first;
    public String second;

    public ReportSetCurrentAccountContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportSetCurrentAccount(null, null, null, this);
    }
}
