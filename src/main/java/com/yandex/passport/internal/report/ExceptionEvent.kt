package com.yandex.passport.internal.report

/** The report event "auth.exception". */
object ExceptionEvent : ReportEventBase(null, "auth.exception")
