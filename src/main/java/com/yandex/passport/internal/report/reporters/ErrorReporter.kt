/*
 * Reports a failure as an OnUpdateError event that pairs a message with its throwable, tied to the
 * errorReporting flag.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.OnUpdateError

internal class ErrorReporter(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.errorReporting

    /**
     * The message goes into a KeyValueParam and the throwable into an ErrorParam, in that order,
     * in a single reportVarargEvent call.
     */
    fun reportError(message: String, error: Throwable) {
        reportVarargEvent(OnUpdateError.instance, KeyValueParam(message, 3), ErrorParam(error))
    }
}
