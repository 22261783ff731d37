package com.yandex.passport.api

/** The provider that a social configuration signs in through (both YEC variants share theirs). */
enum class SocialCode {
    VKONTAKTE, FACEBOOK, TWITTER, ODNOKLASSNIKI, MAILRU, GOOGLE, ESIA, TV1001, MICROSOFT, YAHOO, RAMBLER,
    OTHER;

    /** The code as an account's stash keeps it: its name in lower case. */
    val value: String
        get() = name.lowercase()
}
