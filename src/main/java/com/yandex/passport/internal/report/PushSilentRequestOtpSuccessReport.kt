package com.yandex.passport.internal.report

/** The report event "push_silent.request_otp_success". */
object PushSilentRequestOtpSuccessReport : ReportEventBase(null, "push_silent.request_otp_success")
