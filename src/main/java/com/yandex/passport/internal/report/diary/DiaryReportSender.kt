/*
 * Sends diary events through the EventReporter given to TypedHolder. It sends one event for a
 * throwable with its error name, and one for a counted parameter value.
 */
package com.yandex.passport.internal.report.diary

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.DiaryReportKeys
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ExceptionEvents
import com.yandex.passport.internal.report.NamedReportParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras

internal class DiaryReportSender(reporter: EventReporter) :
    TypedHolder(reporter) {

    /**
     * The throwable travels as a push extra and errorInfo contributes only its name.
     */
    fun reportThrowable(th: Throwable, errorInfo: ErrorInfo) {
        reportVarargEvent(
            ExceptionEvents.THROWABLE,
            PushExtraParam(th),
            PushFactoryParam(errorInfo.name, 11)
        )
    }

    fun reportParameter(
        count: Int,
        paramName: String,
        paramValue: String,
        methodName: String,
    ) {
        // The first argument nests the parameter name under DiaryReportKeys.PARAM and pairs the
        // result with the value, while the extras carry method name, parameter name, value and
        // count, each under its own number.
        reportVarargEvent(
            NamedReportParam(NamedReportParam(DiaryReportKeys.PARAM, paramName), paramValue),
            ReportExtras(methodName, 24),
            ReportExtras(paramName, 25),
            ReportExtras(paramValue, 26),
            ReportExtras(count, 23),
        )
    }

}
