/*
 * Ties an EventReporter to TypedHolder and answers isReportingEnabled from the experiment flag in
 * FeatureFlags; it defines no report methods of its own.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class ExperimentFlagReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {
    override fun isReportingEnabled(): Boolean = feature.isExperimentReportingEnabled
}
