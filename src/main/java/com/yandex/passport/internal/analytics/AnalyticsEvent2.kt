package com.yandex.passport.internal.analytics

/** The auto-login screen's events (its failed attempt, with the error's message). */
object AnalyticsEvent2 {
    @JvmField val AUTO_LOGIN_FAILED = AnalyticsEvent("auto_login_failed")
}
