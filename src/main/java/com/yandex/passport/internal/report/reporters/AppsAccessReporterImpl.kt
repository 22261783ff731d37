package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/**
 * Written (in no file; the logout sheet's `reportUid` casts its apps-access reporter to it): the
 * apps-access reporter that reports an event with one param; the logout sheet's reporter
 * ([LogoutBottomsheetReporter]) is one.
 */
internal open class AppsAccessReporterImpl(eventReporter: EventReporter) : AppsAccessReporter(eventReporter) {

    fun reportEvent(event: ReportEventBase, param: ReportParam) = reportVarargEvent(event, param)
}
