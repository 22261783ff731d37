package com.yandex.passport.internal.report

/** The report event "challenge.check_again_failed". */
object CheckAgainFailed : ReportEventBase(null, "challenge.check_again_failed")
