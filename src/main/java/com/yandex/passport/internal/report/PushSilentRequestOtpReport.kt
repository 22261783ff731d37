package com.yandex.passport.internal.report

/** The report event "push_silent.request_otp". */
object PushSilentRequestOtpReport : ReportEventBase(null, "push_silent.request_otp")
