package com.yandex.passport.internal.report

/** The jwt token request's report events, under "jwt". */
object ReportFailedReport {
    private val JWT = ReportEventBase(null, "jwt")

    @JvmField
    val STARTED = ReportEventBase(JWT, "started")

    @JvmField
    val SUCCESS = ReportEventBase(JWT, "success")

    @JvmField
    val ERROR = ReportEventBase(JWT, "error")
}
