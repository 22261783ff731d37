package com.yandex.passport.internal.analytics

/**
 * The domik flow's screens as its analytics tells them apart (the sign-in steps name the screen they
 * report from).
 */
enum class AnalyticsScreen {
    PHONE_ENTRY,
    SMS_CODE_ENTRY,
    AUTH_BY_SMS_CODE,
    RELOGIN,
    /** No screen (the web sign-in SMS report, `DispatchTask` 6). */
    NONE,
}
