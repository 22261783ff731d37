package com.yandex.passport.internal.report

/** The report event "upgrade.auth_failed". */
object AuthFailed : ReportEventBase(null, "upgrade.auth_failed")
