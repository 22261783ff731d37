package com.yandex.passport.internal.report

/** The report event "device.result_success". */
object ResultSuccess : ReportEventBase(null, "device.result_success")
