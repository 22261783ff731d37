package com.yandex.passport.internal.report

/** The report event "push_registration.failed". */
object PushRegistrationFailed : ReportEventBase(null, "push_registration.failed")
