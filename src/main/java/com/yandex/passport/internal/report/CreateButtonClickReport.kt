package com.yandex.passport.internal.report

/** The report event "create_profile.button_click". */
object CreateButtonClickReport : ReportEventBase(null, "create_profile.button_click")
