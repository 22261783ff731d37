package com.yandex.passport.internal.report

/** The report event "device.binding". */
object BindingEvent : ReportEventBase(null, "device.binding")
