package com.yandex.passport.sloth.data

/**
 * The web sign-in's own start type, the API's [com.yandex.passport.api.T_2] kept under the same
 * names in the same order (the names are a guess from that conversion). Its name is R8's;
 * `ViewHelpers.toAuthStartType` alone reads it, by ordinal.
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
