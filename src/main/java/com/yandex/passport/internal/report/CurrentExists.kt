package com.yandex.passport.internal.report

/** The report event "autologin_mode.current_exists". */
object CurrentExists : ReportEventBase(null, "autologin_mode.current_exists")
