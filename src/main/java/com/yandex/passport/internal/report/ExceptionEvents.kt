package com.yandex.passport.internal.report

/** Written (no file holds it): the exception events under "auth.exception" ([ExceptionEvent]). */
object ExceptionEvents {
    @JvmField val THROWABLE = ReportEventBase(ExceptionEvent, "throwable")
}
