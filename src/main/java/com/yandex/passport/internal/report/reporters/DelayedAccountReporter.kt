package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/** The reports of the accounts' synchronization (the accounts that only the library's database keeps). */
class DelayedAccountReporter(eventReporter: EventReporter) : TypedHolder(eventReporter) {
    fun report(event: ReportEventBase, vararg params: ReportParam) = reportVarargEvent(event, *params)
}
