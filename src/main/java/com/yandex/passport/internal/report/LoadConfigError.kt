package com.yandex.passport.internal.report

/** The report event "badges.load_config_error". */
object LoadConfigError : ReportEventBase(null, "badges.load_config_error")
