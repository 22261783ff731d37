package com.yandex.passport.internal.report

/** The report event "push_registration.succeeded". */
object PushRegistrationSucceeded : ReportEventBase(null, "push_registration.succeeded")
