/*
 * Reports master-token rotation, gated by rotationReporting. reportRotationStatus sends a map from
 * each token's masked string to its uid. reportSessionEvent sends a RotationGetNewTokenReport
 * built from a list whose last param is optional.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.GetListEvent
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.RotationGetNewTokenReport
import com.yandex.passport.internal.rotation.QuarantineMasterToken
import com.yandex.passport.internal.util.maskString
import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems

internal class RotationReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    /**
     * Reads feature.rotationReporting on each call.
     */
    override fun isReportingEnabled(): Boolean = feature.rotationReporting

    /**
     * An empty list reports an empty map.
     */
    fun reportRotationStatus(list: List<QuarantineMasterToken>) {
        reportEvent(
            GetListEvent.instance,
            list.associate { token ->
                token.masterToken.maskString().toString() to token.uid.value
            }
        )
    }

    fun reportSessionEvent(
        uid: Long,
        requestResult: String?,
        source: String?,
        isForeground: Boolean,
        extra: String?
    ) {
        // uid arrives here as a Long, not a Uid. isForeground goes through PushExtraParam with 8,
        // after the two IntParams with 0 and 1.
        val params = arrayListOfItems<ReportParam>(
            KeyValueParam(uid), IntParam(requestResult, 0), IntParam(source, 1), PushExtraParam(isForeground, 8)
        )
        // Only a non-null extra adds ReportExtras with 28; otherwise the list holds just the four
        // fixed params.
        if (extra != null) {
            params.add(ReportExtras(extra, 28))
        }
        reportParams(RotationGetNewTokenReport, params)
    }
}
