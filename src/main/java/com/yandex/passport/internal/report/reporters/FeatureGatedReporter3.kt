/*
 * Adds no report methods. It gates TypedHolder's reporting on feature.eventReporting, the same
 * flag AuthEventReporter uses.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import app.dispatch.TypedHolder

class FeatureGatedReporter3(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    override fun isReportingEnabled(): Boolean = feature.eventReporting
}
