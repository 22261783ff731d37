package com.yandex.passport.api

/**
 * The kinds of account that the host may ask for in an account filter, in the order of the
 * account list's type codes (methods/performer/AccountsListPerformer: 0 portal ... 8 undefined).
 */
enum class PassportAccountType {
    PORTAL,
    LITE,
    SOCIAL,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED;

    /** The filters' kind of the same name (`api.ChildishLevel`). */
    val flag: ChildishLevel get() = ChildishLevel.valueOf(name)
}
