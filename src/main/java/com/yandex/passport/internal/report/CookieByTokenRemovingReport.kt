package com.yandex.passport.internal.report

/** Root of the "cookie_by_token_removing" report events. */
object CookieByTokenRemovingReport : ReportEventBase(null, "cookie_by_token_removing")
