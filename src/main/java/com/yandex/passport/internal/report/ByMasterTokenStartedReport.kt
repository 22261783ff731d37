package com.yandex.passport.internal.report

/** The report event "auth.by_master_token.started". */
object ByMasterTokenStartedReport : ReportEventBase(null, "auth.by_master_token.started")
