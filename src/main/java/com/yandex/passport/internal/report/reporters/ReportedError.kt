package com.yandex.passport.internal.report.reporters

/** An error that a web card reported, sent on as its own event. */
class ReportedError(message: String?) : Exception(message)
