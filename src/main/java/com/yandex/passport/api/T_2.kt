package com.yandex.passport.api

/**
 * How the API's web sign-in starts: with no step, the password, a registration, a magic link, an
 * SMS, a login restore or a neo-phonish registration (R8's name; `ViewHelpers.toAuthStartType`
 * alone reads it, which names its constants in this order).
 */
enum class T_2 {
    EMPTY,
    PASSWORD,
    REGISTRATION,
    MAGIC_LINK,
    SMS,
    LOGIN_RESTORE,
    REG_NEO_PHONISH,
}
