/*
 * Declares no report methods; its only behaviour is answering the inherited isReportingEnabled
 * hook from the featureGatedReportingB flag.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags

internal class FeatureGatedReporterB(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.featureGatedReportingB
}
