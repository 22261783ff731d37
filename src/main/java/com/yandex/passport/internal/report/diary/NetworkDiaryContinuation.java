/*
 * Keeps two strings, an AuthProperties value and a step label for
 * DiaryReporter.recordAuthProperties between suspensions, and invokeSuspend passes itself back to
 * that method once resumed.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AuthProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of DiaryReporter.recordAuthProperties. */
public final class NetworkDiaryContinuation extends ContinuationImpl {
    public String stringArg1;
    public String stringArg2;
    public AuthProperties propertyArg;
    public final DiaryReporter reporter;
    public Object result;
    public int label;

    public NetworkDiaryContinuation(DiaryReporter reporter, ContinuationImpl completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns, either a final value or the suspension marker,
        // goes straight back to the coroutine machinery unchanged.
        return this.reporter.recordAuthProperties(null, null, null, this);
    }
}
