/*
 * Reports through the shared EventReporter; this reporter's isReportingEnabled answers from the
 * mobileEventReporting feature flag each time it is asked.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class MobileEventReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {
    override fun isReportingEnabled(): Boolean = feature.mobileEventReporting
}
