/*
 * The two public methods differ only in the ReportFailedReport event they pass, STARTED or
 * SUCCESS. They share one private builder, so the params of a start and its success stay
 * identical.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportFailedReport

/**
 * The jwt token request's start and success (`FetchJwtTokenUseCase` calls it), with the params its
 * failure report carries (uid, session, track, install id).
 */
internal class JwtReporter(reporter: EventReporter) : TypedHolder(reporter) {

    /**
     * trackId is nullable here, while CheckAgeReporter requires one.
     */
    fun reportStart(uid: Uid, biometricSessionId: String, trackId: String?, installId: String) =
        report(ReportFailedReport.STARTED, uid, biometricSessionId, trackId, installId)

    /**
     * Same arguments and params as reportStart; only the event differs.
     */
    fun reportSuccess(uid: Uid, biometricSessionId: String, trackId: String?, installId: String) =
        report(ReportFailedReport.SUCCESS, uid, biometricSessionId, trackId, installId)

    /**
     * The uid, session (slot 8) and track (slot 13) are placed as in CheckAgeReporter. The install
     * id takes slot 21 and is the only param here given a third argument, false.
     */
    private fun report(event: ReportEventBase, uid: Uid, biometricSessionId: String, trackId: String?, installId: String) =
        reportVarargEvent(
            event, KeyValueParam(uid.value), ReportExtras(biometricSessionId, 8), PushExtraParam(trackId, 13),
            ReportExtras(installId, 21, false)
        )
}
