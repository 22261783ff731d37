package com.yandex.passport.internal.report

/** The report event "autologin_mode.started". */
object Started : ReportEventBase(null, "autologin_mode.started")
