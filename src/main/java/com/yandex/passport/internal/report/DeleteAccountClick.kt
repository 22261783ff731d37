package com.yandex.passport.internal.report

/** The report event "logout_bottomsheet.delete_account_click". */
object DeleteAccountClick : ReportEventBase(null, "logout_bottomsheet.delete_account_click")
