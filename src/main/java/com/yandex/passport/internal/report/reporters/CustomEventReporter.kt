/*
 * Reports a named custom event, together with its source, as an UnsupportedEvent, tied to the
 * customEventReporting flag.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.SourceParam
import com.yandex.passport.internal.report.UnsupportedEvent

internal class CustomEventReporter(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.customEventReporting

    /**
     * The source is passed as its value; the literals 3 and 10 go to the param constructors
     * unchanged.
     */
    fun reportEvent(event: String, source: ReportingSource) {
        reportVarargEvent(UnsupportedEvent.instance, PushFactoryParam(event, 3), SourceParam(source.value, 10))
    }
}
