/*
 * Adds no report methods of its own. It only ties isReportingEnabled to feature.reporting2,
 * leaving what TypedHolder provides.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import app.dispatch.TypedHolder

class FeatureGatedReporter2(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    override fun isReportingEnabled(): Boolean = feature.reporting2
}
