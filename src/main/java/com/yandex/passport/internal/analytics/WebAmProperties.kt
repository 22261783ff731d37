package com.yandex.passport.internal.analytics

/** The web sign-in's analytics events (`ExternalAuthLambda`). */
object WebAmProperties {
    /** A cookie sign-in succeeded. */
    @JvmField val authSuccess = AnalyticsEvent.AUTH_SUCCESS
}
