package com.yandex.passport.sloth

/** Steps of a web sign-in session that the library reports. */
enum class WebViewCreator {
    SOCIAL_AUTH_STARTED,
    CANCELED,
    FINISH_ACCOUNT_DELETION,
    LOGIN_FINISH,
    SESSION_CLOSE,
    SMS_RECEIVED,
    COOKIE_FETCH_SUCCEEDED,
    COOKIE_FETCH_FAILED,
}
