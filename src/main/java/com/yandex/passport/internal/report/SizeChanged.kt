package com.yandex.passport.internal.report

/** The report event "text_value.size_changed". */
object SizeChanged : ReportEventBase(null, "text_value.size_changed")
