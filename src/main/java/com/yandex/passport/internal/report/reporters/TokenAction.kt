package com.yandex.passport.internal.report.reporters

/** Where the library did something with an account's token, as its place reports name it. */
enum class TokenAction {
    AUTH_SDK_NATIVE,
    GET_CLIENT_TOKEN,
    GET_CODE_BY_UID_PERFORMER,
    CORRUPT,
    GET_ACCOUNT,
    INSERT_ACCOUNT;

    /** The place's name, followed by the caller's extra when there is one. */
    fun formatMessage(extra: String?): String = if (extra == null) name.lowercase() else "${name.lowercase()}: $extra"
}
