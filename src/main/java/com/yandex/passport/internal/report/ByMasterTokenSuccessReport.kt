package com.yandex.passport.internal.report

/** The report event "auth.by_master_token.success". */
object ByMasterTokenSuccessReport : ReportEventBase(null, "auth.by_master_token.success")
