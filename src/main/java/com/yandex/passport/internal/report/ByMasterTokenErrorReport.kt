package com.yandex.passport.internal.report

/** The report event "auth.by_master_token.error". */
object ByMasterTokenErrorReport : ReportEventBase(null, "auth.by_master_token.error")
