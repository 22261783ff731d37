package com.yandex.passport.internal.report

/** The report event "authorization_url.started". */
object GetAuthorizationUrlStarted : ReportEventBase(null, "authorization_url.started")
