package com.yandex.passport.internal.report

/** Root of the master token events (quarantine, received, revoked). */
object MasterTokenReport : ReportEventBase(null, "master_token")
