package com.yandex.passport.internal.report

/** The exception events under "auth.exception" ([ExceptionEvent]). */
object ExceptionEvents {
    @JvmField val THROWABLE = ReportEventBase(ExceptionEvent, "throwable")
}
