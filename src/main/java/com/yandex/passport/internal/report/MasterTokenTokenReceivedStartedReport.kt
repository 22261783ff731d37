package com.yandex.passport.internal.report

/** The report event "master_token.token_received_started". */
object MasterTokenTokenReceivedStartedReport : ReportEventBase(null, "master_token.token_received_started")
