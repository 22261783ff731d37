/*
 * Passes any event and params straight to the base vararg reporting, under the gatedReporting
 * flag.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import app.dispatch.TypedHolder

class FeatureGatedReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    override fun isReportingEnabled(): Boolean = feature.gatedReporting

    /**
     * Spreads params into reportVarargEvent unchanged and in order.
     */
    fun report(event: com.yandex.passport.internal.report.ReportEventBase, vararg params: com.yandex.passport.internal.report.ReportParam) =
        reportVarargEvent(event, *params)
}
