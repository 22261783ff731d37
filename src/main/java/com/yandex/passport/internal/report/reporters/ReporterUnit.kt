/*
 * Both methods send a ReportEvent for track creation, with the uid as KeyValueParam and the
 * biometric session in ReportExtras slot 8, as the age check and jwt reporters do.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.BiometricTrackInitResult
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ReportExtras

/**
 * The biometric track's creation, its attempt started and the track it gave, under the biometric
 * verification's events (`BiometricTrackInitUseCase` calls it).
 */
internal class ReporterUnit(reporter: EventReporter) : TypedHolder(reporter) {

    /**
     * attemptNumber goes in as an Int in slot 23, so each retry, say attempt 1 then 2, sends its
     * own start event with its number. flowId may be null.
     */
    fun reportTrackInitStart(attemptNumber: Int, uid: Uid, biometricSessionId: String, flowId: String?) =
        reportVarargEvent(
            ReportEvent.CreateTrackIdStarted, KeyValueParam(uid.value), ReportExtras(biometricSessionId, 8),
            ReportExtras(attemptNumber, 23), KeyValueParam("flow_id", flowId)
        )

    /**
     * The new track id goes as PushExtraParam with 14, where the age check and jwt reporters pass
     * 13.
     */
    fun reportTrackInitSuccess(uid: Uid, biometricSessionId: String, trackId: String, result: BiometricTrackInitResult) =
        reportVarargEvent(
            ReportEvent.CreateTrackIdSuccess, KeyValueParam(uid.value), ReportExtras(biometricSessionId, 8), PushExtraParam(trackId, 14)
        )
}
