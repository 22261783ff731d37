package com.yandex.passport.internal.report

/** The report event "auth.by_password.started". */
object ByPasswordStartedReport : ReportEventBase(null, "auth.by_password.started")
