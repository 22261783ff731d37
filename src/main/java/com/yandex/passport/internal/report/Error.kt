package com.yandex.passport.internal.report

/** The report event "autologin_mode.error". */
object Error : ReportEventBase(null, "autologin_mode.error")
