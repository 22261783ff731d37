package com.yandex.passport.internal.report

/** The report event "config.sso.loading_error". */
object LoadingError : ReportEventBase(null, "config.sso.loading_error")
