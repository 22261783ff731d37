/*
 * Suspended frame for DiaryReporter.reportMethods, which it calls again with itself on every
 * resume after storing the value and setting the label's top bit. The BaseMethod, iterator and
 * index slots are not read here.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.methods.BaseMethod;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ReportMethodsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiaryReporter reporter;

    public BaseMethod method;
    public Iterator iterator;
    public int index;

    public ReportMethodsContinuation(DiaryReporter diaryReporter, ContinuationImpl continuation) {
        super(continuation);
        this.reporter = diaryReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reporter.reportMethods(null, this);
    }
}
