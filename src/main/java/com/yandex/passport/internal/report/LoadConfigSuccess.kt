package com.yandex.passport.internal.report

/** The report event "badges.load_config_success". */
object LoadConfigSuccess : ReportEventBase(null, "badges.load_config_success")
