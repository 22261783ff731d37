package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/**
 * The apps-access reporter that reports an event with one param; the logout sheet's reporter
 * ([LogoutBottomsheetReporter]) is one (the logout sheet's `reportUid` casts its apps-access
 * reporter to it).
 */
internal open class AppsAccessReporterImpl(eventReporter: EventReporter) : AppsAccessReporter(eventReporter) {

    fun reportEvent(event: ReportEventBase, param: ReportParam) = reportVarargEvent(event, param)
}
