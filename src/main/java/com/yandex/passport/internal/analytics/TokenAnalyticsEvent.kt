package com.yandex.passport.internal.analytics

/** Written (no file holds it): the client token's events. */
object TokenAnalyticsEvent {
    @JvmField val DROP_CLIENT_TOKEN = AnalyticsEvent("drop_client_token")
}
