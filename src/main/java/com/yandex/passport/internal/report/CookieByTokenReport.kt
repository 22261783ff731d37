package com.yandex.passport.internal.report

/** Root of the "cookie_by_token" report events. */
object CookieByTokenReport : ReportEventBase(null, "cookie_by_token")
