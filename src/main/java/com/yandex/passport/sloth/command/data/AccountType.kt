package com.yandex.passport.sloth.command.data

/**
 * The kinds of account the sign-in web page names, in the order of the account list's type codes
 * (portal ... undefined); SchemeMapperFunction 0 gives each its page name.
 */
enum class AccountType {
    YANDEX,
    LITE,
    SOCIAL,
    PDD,
    PHONE,
    MAIL,
    MUSIC_PHONISH,
    CHILDREN,
    UNDEFINED,
}
