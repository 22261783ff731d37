package com.yandex.passport.internal.report

/** The web sign-in's error events, as `WebAmReportUseCase` reports them. */
open class EventError(name: String) : ReportEventBase(null, name) {

    /** The auth cookie for the web sign-in's host could not be had. */
    object CookieAuthFailed : EventError("webam.cookie_auth_failed")
}
