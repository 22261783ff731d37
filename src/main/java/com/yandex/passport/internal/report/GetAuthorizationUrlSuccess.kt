package com.yandex.passport.internal.report

/** The report event "authorization_url.success". */
object GetAuthorizationUrlSuccess : ReportEventBase(null, "authorization_url.success")
