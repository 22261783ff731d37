package com.yandex.passport.internal.analytics

/** The auto-login screen's events (its failed attempt, with the error's message; its retry button clicked). */
object AnalyticsEvent2 {
    @JvmField val AUTO_LOGIN_FAILED = AnalyticsEvent("auto_login_failed")
    @JvmField val AUTO_LOGIN_RETRY_CLICK = AnalyticsEvent("auto_login_retry_click")
}
