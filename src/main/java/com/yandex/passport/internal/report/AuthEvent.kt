package com.yandex.passport.internal.report

/** The report event "auth.event". */
object AuthEvent : ReportEventBase(null, "auth.event")
