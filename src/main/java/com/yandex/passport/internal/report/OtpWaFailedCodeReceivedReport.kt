package com.yandex.passport.internal.report

/** The report event "otp_wa.failed_code_received". */
object OtpWaFailedCodeReceivedReport : ReportEventBase(null, "otp_wa.failed_code_received")
