package com.yandex.passport.internal.report

/** The report event "auth_cookie.removing_started". */
object RemovingStartedReport : ReportEventBase(null, "auth_cookie.removing_started")
