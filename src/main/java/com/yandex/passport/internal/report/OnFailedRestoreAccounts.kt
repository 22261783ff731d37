package com.yandex.passport.internal.report

/** The report event "accounts.on_failed_restore". */
object OnFailedRestoreAccounts : ReportEventBase(null, "accounts.on_failed_restore")
