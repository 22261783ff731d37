package com.yandex.passport.internal.report

/** The report event "config.sso.loading_start". */
object LoadingStart : ReportEventBase(null, "config.sso.loading_start")
