package com.yandex.passport.internal.report

/** The report event "device.brand". */
object BrandEvent : ReportEventBase(null, "device.brand")
