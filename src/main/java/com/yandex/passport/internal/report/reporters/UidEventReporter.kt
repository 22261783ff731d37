/*
 * Reports events tied to a Uid, gated by uidReporting. It sends StartUpgrade with just the uid,
 * and AuthFailed with the uid and an error. It also offers a pass-through for one event with one
 * param.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.AuthFailed
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.StartUpgrade
import app.dispatch.TypedHolder

internal class UidEventReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    /**
     * Reads feature.uidReporting on each call.
     */
    override fun isReportingEnabled(): Boolean = feature.uidReporting

    /** One event with one param (the phonish upgrade's name step). */
    fun reportEvent(event: com.yandex.passport.internal.report.ReportEventBase, param: com.yandex.passport.internal.report.ReportParam) = reportVarargEvent(event, param)

    /**
     * Sends StartUpgrade with the uid as its only param.
     */
    fun reportUidEvent(uid: Uid) {
        reportVarargEvent(StartUpgrade, PushExtraParam(uid))
    }

    /**
     * The uid param precedes the error, and a null e is passed into PushExtraParam as given.
     */
    fun reportUidError(e: Throwable?, uid: Uid) {
        reportVarargEvent(AuthFailed, PushExtraParam(uid), PushExtraParam(e))
    }
}
