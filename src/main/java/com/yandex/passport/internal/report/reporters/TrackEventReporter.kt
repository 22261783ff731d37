/*
 * Reports one PushSilentRequestOtpFailedReport event from a code, an optional url, a track id and
 * an optional throwable. It does not override isReportingEnabled.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushSilentRequestOtpFailedReport
import app.dispatch.TypedHolder

internal class TrackEventReporter(eventReporter: EventReporter) : TypedHolder(eventReporter) {

    /**
     * The throwable is passed twice, as PushExtraParam and as ErrorDetails, so a null throwable
     * feeds null into both.
     */
    fun reportTrackEvent(code: Long, url: String?, trackId: String, throwable: Throwable?) {
        reportVarargEvent(
            PushSilentRequestOtpFailedReport,
            KeyValueParam(code), IntParam(url, 11), PushExtraParam(trackId, 14), PushExtraParam(throwable),
            ErrorDetails(throwable)
        )
    }
}
