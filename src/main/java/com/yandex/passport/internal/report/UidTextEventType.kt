package com.yandex.passport.internal.report

/** The report event "master_token.uid_text". */
object UidTextEventType : ReportEventBase(null, "master_token.uid_text")
