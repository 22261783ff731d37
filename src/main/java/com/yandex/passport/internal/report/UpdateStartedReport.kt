package com.yandex.passport.internal.report

/** The report event "cookie.update_started". */
object UpdateStartedReport : ReportEventBase(null, "cookie.update_started")
