/*
 * Reports events about a single account by passing the event through the inherited
 * reportVarargEvent, with the uid wrapped in a PushExtraParam as its only param. Whether reporting
 * is on comes from the event feature flag in FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportEventBase

internal class EventFeatureReporter(
    private val reporter: EventReporter,
    private val feature: FeatureFlags,
) : TypedHolder(reporter) {

    override fun isReportingEnabled(): Boolean = feature.isEventFeatureReportingEnabled

    /** [event] about one account: its uid as the one param. */
    fun reportUidEvent(event: ReportEventBase, uid: Uid) {
        reportVarargEvent(event, PushExtraParam(uid))
    }
}
