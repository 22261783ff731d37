/*
 * Adds no report methods. It only ties isReportingEnabled to feature.trackReporting on top of
 * TypedHolder.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import app.dispatch.TypedHolder

class FeatureGatedReporter4(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    override fun isReportingEnabled(): Boolean = feature.trackReporting
}
