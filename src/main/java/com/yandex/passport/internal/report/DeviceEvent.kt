package com.yandex.passport.internal.report

/** The report event "device.event". */
object DeviceEvent : ReportEventBase(null, "device.event")
