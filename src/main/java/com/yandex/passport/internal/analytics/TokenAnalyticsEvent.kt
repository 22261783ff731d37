package com.yandex.passport.internal.analytics

/** The client token's events. */
object TokenAnalyticsEvent {
    @JvmField val DROP_CLIENT_TOKEN = AnalyticsEvent("drop_client_token")
}
