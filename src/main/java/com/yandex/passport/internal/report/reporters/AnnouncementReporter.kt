/*
 * Turns an AnnouncementData into one AnnouncementTag report. The action always goes first. Reason,
 * sender and receiver follow only when they are non-null, and always in that order. The state
 * always goes last. Whether reporting is on comes from the announcement flag in FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems
import com.yandex.passport.internal.core.announcing.AnnouncementData
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.AnnouncementTag
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam

internal class AnnouncementReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {

    override fun isReportingEnabled(): Boolean = feature.isAnnouncementReportingEnabled

    fun reportAnnouncement(data: AnnouncementData) {
        // Each null field adds nothing, so the list holds two to five params. For example, a call
        // where only sender is set gives action, sender and state.
        val reportParams: ArrayList<ReportParam> = arrayListOfItems(
            ReportExtras(data.action, 0, false)
        )
        if (data.reason != null) {
            reportParams.add(IntParam(data.reason, 23))
        }
        if (data.sender != null) {
            reportParams.add(ReportExtras(data.sender, 22))
        }
        if (data.receiver != null) {
            reportParams.add(IntParam(data.receiver, 17))
        }
        reportParams.add(PushExtraParam(data.state, 3))
        reportParams(AnnouncementTag, reportParams)
    }
}
