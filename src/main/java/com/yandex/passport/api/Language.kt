package com.yandex.passport.api

/**
 * The way a login is asked for (the identifier the sign-in screen takes). Its values are the ones
 * its callers name: the properties builder's default and the delete screen's sign-in ask for
 * LOGIN_OR_PHONE (they name this type `LoginMode` and `PassportIdentifierVariant`, in the same slot
 * of the same sixteen-value properties).
 */
enum class Language {
    LOGIN_OR_PHONE,
}
