package com.yandex.passport.internal.report

/** The report event "push_silent.request_otp_failed". */
object PushSilentRequestOtpFailedReport : ReportEventBase(null, "push_silent.request_otp_failed")
