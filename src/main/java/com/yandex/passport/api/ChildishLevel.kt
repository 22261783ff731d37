package com.yandex.passport.api

/**
 * The kinds of a stored account, in the order of their type codes (`internal.usecase.
 * MemberAccountFilter`: 0 portal ... 8 undefined); unlike [PassportAccountType] it keeps PDD apart.
 */
enum class ChildishLevel {
    PORTAL,
    LITE,
    SOCIAL,
    PDD,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED,
}
