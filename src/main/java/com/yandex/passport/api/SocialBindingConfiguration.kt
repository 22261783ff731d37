package com.yandex.passport.api

/** A social network that an account can be bound to or signed in through. */
enum class SocialBindingConfiguration {
    VKONTAKTE, FACEBOOK, TWITTER, ODNOKLASSNIKI, MAILRU, GOOGLE, ESIA, TV1001, GOOGLE_YEC, MICROSOFT,
    MAILRU_YEC, YAHOO, RAMBLER, OTHER,
}
