package com.yandex.passport.internal.analytics

/** Written (first-commit files name it): the web sign-in's analytics events (`ExternalAuthLambda`). */
object WebAmProperties {
    /** A cookie sign-in succeeded. */
    @JvmField val authSuccess = AnalyticsEvent.AUTH_SUCCESS
}
