package com.yandex.passport.internal.report

/** A report param: the error that ended a flow, as its text. */
class ErrorParam(private val error: Throwable?) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "error"

    override fun getValue(): String = error.toString()
}
