package com.yandex.passport.sloth.data

/**
 * Written (R8's name, in no file; `ViewHelpers.toAuthStartType` alone reads it, by ordinal): the web
 * sign-in's own start type, the API's [com.yandex.passport.api.T_2] kept under the same names in the
 * same order (the names are a guess from that conversion).
 */
enum class j_2 {
    EMPTY,
    PASSWORD,
    REGISTRATION,
    MAGIC_LINK,
    SMS,
    LOGIN_RESTORE,
    REG_NEO_PHONISH,
}
