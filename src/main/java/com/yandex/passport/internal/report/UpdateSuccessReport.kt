package com.yandex.passport.internal.report

/** The report event "cookie.update_success". */
object UpdateSuccessReport : ReportEventBase(null, "cookie.update_success")
