package com.yandex.passport.internal.report

/** The report event "esia.redirect_success". */
object RedirectSuccessReport : ReportEventBase(null, "esia.redirect_success")
