package com.yandex.passport.internal.report

/** The report event "cookie.update_failed". */
object UpdateFailedReport : ReportEventBase(null, "cookie.update_failed")
