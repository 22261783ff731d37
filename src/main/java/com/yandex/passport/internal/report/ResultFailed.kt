package com.yandex.passport.internal.report

/** The report event "device.result_failed". */
object ResultFailed : ReportEventBase(null, "device.result_failed")
