package com.yandex.passport.internal.report.reporters;

import app.dispatch.TypedHolder;

import com.yandex.passport.internal.report.ErrorDetails;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.OtpWaFailedCodeReceivedReport;
import com.yandex.passport.internal.report.ReportExtras;

/**
 * Sends one OtpWaFailedCodeReceivedReport event, through TypedHolder's reportVarargEvent, carrying
 * a caller's error code and exception.
 */
public final class ExceptionReporter extends TypedHolder {
    public ExceptionReporter(EventReporter reporter) {
        super(reporter);
    }

    /**
     * Both values travel in one event: errorCode inside ReportExtras together with the fixed 28,
     * and the exception inside ErrorDetails.
     */
    public final void reportException(String errorCode, Exception exception) {
        reportVarargEvent(OtpWaFailedCodeReceivedReport.INSTANCE, new ReportExtras(errorCode, 28), new ErrorDetails(exception));
    }
}
