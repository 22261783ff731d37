package com.yandex.passport.internal.report

/** The report event "upgrade.start". */
object StartUpgrade : ReportEventBase(null, "upgrade.start")
