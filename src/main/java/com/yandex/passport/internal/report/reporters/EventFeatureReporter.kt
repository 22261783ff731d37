package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class EventFeatureReporter(
    private val reporter: EventReporter,
    private val feature: FeatureFlags,
) : TypedHolder(reporter) {

    /**
     * A getter rather than a stored value, so the event flag is read on each access.
     */
    override fun isReportingEnabled(): Boolean = feature.isEventFeatureReportingEnabled
}
