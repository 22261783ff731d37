/*
 * Declares no report methods; its only behaviour is answering the inherited isReportingEnabled
 * hook from the featureGatedReportingA flag.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags

internal class FeatureGatedReporterA(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.featureGatedReportingA
}
