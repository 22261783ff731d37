package com.yandex.passport.internal.report

/** The report event "config.sso.loading_success". */
object LoadingSuccess : ReportEventBase(null, "config.sso.loading_success")
