package com.yandex.passport.api

/**
 * The kind of a signed-in account, as the bouncer, the challenges and the properties read it;
 * [None] when the host asks for no particular kind. Its values are the ones its callers name.
 */
enum class AccountType {
    PORTAL,
    LITE,
    PDD,
    SOCIAL,
    PHONISH,
    MAILISH,
    CHILDISH,
    None,
}
