package com.yandex.passport.internal.ui.challenge

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/** The challenge screens' reports: an event about one account. */
class ChallengeReporter(eventReporter: EventReporter) : TypedHolder(eventReporter) {
    fun reportUidEvent(event: ReportEventBase, uid: Uid) {
        reportVarargEvent(event, PushExtraParam(uid))
    }

    /** An event with its params (the challenge's result, roundabout `SwitchLambda` 1). */
    fun report(event: ReportEventBase, vararg params: ReportParam) = reportVarargEvent(event, *params)
}
