/*
 * Reports an event built from a uid, an extras string and one KeyValueParam per map entry, gated
 * by the mapReporting flag. The companion helpers append entries to a caller's list in the map's
 * iteration order. report passes any event and params straight through to the base vararg call.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.MapEntriesEvent
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.ReportEventBase
import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems

class FeatureGatedMapReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    override fun isReportingEnabled(): Boolean = feature.mapReporting

    companion object {
        @JvmStatic
        fun addMapEntries(params: ArrayList<ReportParam>, mapEntries: LinkedHashMap<String, String>) {
            // LinkedHashMap iterates in insertion order, so params appear in the order entries
            // were put. An empty map adds nothing.
            mapEntries.forEach { params.add(KeyValueParam(it.key, it.value.toString())) }
        }

        /** The host's analytics params after [params], as `AuthorizationUrlPerformer` adds them. */
        @JvmStatic
        fun addExtras(params: MutableList<in KeyValueParam>, extras: Map<String, String>) {
            // The in-projected list accepts a List<ReportParam> as well, and each entry is
            // appended after whatever the list already holds.
            extras.forEach { params.add(KeyValueParam(it.key, it.value)) }
        }
    }

    /**
     * Forwards the caller's event and params unchanged, spread into the base vararg call.
     */
    fun report(event: ReportEventBase, vararg params: ReportParam) = reportVarargEvent(event, *params)

    fun reportWithUidAndExtras(extras: String?, uid: String, value: LinkedHashMap<String, String>) {
        // The uid and extras params always come first, and the map entries follow them.
        val params = arrayListOfItems<ReportParam>(KeyValueParam(uid, 3), ReportExtras(extras, 28))
        addMapEntries(params, value)
        // The list is turned back into an array to fit the vararg call, keeping its order.
        reportVarargEvent(MapEntriesEvent, *params.toTypedArray())
    }
}
