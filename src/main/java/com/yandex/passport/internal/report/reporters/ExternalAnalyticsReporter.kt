/*
 * Reports the ByMasterTokenStarted, Success and Error events, each as one vararg event. Every
 * method builds a fixed head of params that holds the uid and an ErrorDetails carrying the time.
 * It then appends one KeyValueParam for each entry of the caller's analytics map and spreads the
 * list into reportVarargEvent. Whether reporting is on comes from the external analytics flag in
 * FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ByMasterTokenErrorReport
import com.yandex.passport.internal.report.ByMasterTokenStartedReport
import com.yandex.passport.internal.report.ByMasterTokenSuccessReport
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam

internal class ExternalAnalyticsReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {
    override fun isReportingEnabled(): Boolean = feature.isExternalAnalyticsReportingEnabled

    /**
     * Appends the entries after the fixed params, in the map's iteration order, and an empty map
     * adds nothing. A null value is sent as the text "null" because toString is called on it.
     */
    private fun addAnalyticsEntries(params: ArrayList<ReportParam>, analytics: Map<String, String?>) {
        for ((key, value) in analytics) {
            params.add(KeyValueParam(key, value.toString()))
        }
    }

    /**
     * Sends the error event with the nullable error text first, then the uid and the time. A call
     * with two analytics entries therefore sends five params.
     */
    fun reportWithUid(time: Long, uid: Uid, error: String?, externalAnalyticsMap: Map<String, String>) {
        val params: ArrayList<ReportParam> = arrayListOfItems(
            ReportExtras(error, 28),
            PushExtraParam(uid),
            ErrorDetails(time, 0)
        )
        addAnalyticsEntries(params, externalAnalyticsMap)
        reportVarargEvent(ByMasterTokenErrorReport, *params.toTypedArray())
    }

    /**
     * Sends the success event, with the track id placed between the uid and the time.
     */
    fun reportTrackWithUid(time: Long, uid: Uid, trackId: String, externalAnalyticsMap: Map<String, String>) {
        val params: ArrayList<ReportParam> = arrayListOfItems(
            PushExtraParam(uid),
            PushExtraParam(trackId, 14),
            ErrorDetails(time, 0)
        )
        addAnalyticsEntries(params, externalAnalyticsMap)
        reportVarargEvent(ByMasterTokenSuccessReport, *params.toTypedArray())
    }

    fun reportUidWithAnalytics(uid: Uid, time: Long, externalAnalyticsMap: Map<String, String>) {
        val params: ArrayList<ReportParam> = arrayListOfItems(
            PushExtraParam(uid),
            ErrorDetails(time, 0)
        )
        addAnalyticsEntries(params, externalAnalyticsMap)
        reportVarargEvent(ByMasterTokenStartedReport, *params.toTypedArray())
    }
}
