/*
 * Sends the age check's two biometric events. Each carries the uid, the biometric session in
 * ReportExtras slot 8 and the track id in PushExtraParam slot 13, the same slots that JwtReporter
 * uses for these values. Keep those positions aligned if either reporter changes.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportExtras

/**
 * A biometric track's age check started and its verdict (`CheckAgeUseCase` calls it), beside its
 * failure (`CheckTrackIdFailedReport`).
 */
internal class CheckAgeReporter(reporter: EventReporter) : TypedHolder(reporter) {

    /**
     * flowId may be null and is passed as it is under the key flow_id; it is the only param this
     * event has that the success event lacks.
     */
    fun reportCheckAgeStarted(uid: Uid, biometricSessionId: String, trackId: String, flowId: String?) =
        reportVarargEvent(
            STARTED, KeyValueParam(uid.value), ReportExtras(biometricSessionId, 8), PushExtraParam(trackId, 13),
            KeyValueParam("flow_id", flowId)
        )

    /**
     * After the three identifying params, the status goes in ReportExtras slot 29 and the optional
     * details in slot 27.
     */
    fun reportCheckAgeSucceeded(uid: Uid, biometricSessionId: String, trackId: String, status: String, details: String?) =
        reportVarargEvent(
            SUCCEEDED, KeyValueParam(uid.value), ReportExtras(biometricSessionId, 8), PushExtraParam(trackId, 13),
            ReportExtras(status, 29), ReportExtras(details, 27)
        )

    /**
     * Both events are built once with the companion and shared by every instance; each passes null
     * as the first ReportEventBase argument.
     */
    private companion object {
        val STARTED = ReportEventBase(null, "biometric.check_age_started")
        val SUCCEEDED = ReportEventBase(null, "biometric.check_age_succeeded")
    }
}
