package com.yandex.passport.internal.report

/** The event a backend request's result is reported under (`internal/network/BackendReporter`). */
object BackendRequestReport : ReportEventBase(null, "backend_request")
