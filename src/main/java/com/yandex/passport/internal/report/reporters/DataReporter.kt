/*
 * Sends a ReportedError as the only parameter of the WebCardShow2Fa event, with reporting tied to
 * the dataReporting flag.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.WebCardShow2Fa

internal class DataReporter(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.dataReporting

    /**
     * Each call makes one reportVarargEvent call, with the error wrapped in an ErrorParam.
     */
    fun reportException(error: ReportedError) {
        reportVarargEvent(WebCardShow2Fa.event, ErrorParam(error))
    }
}
