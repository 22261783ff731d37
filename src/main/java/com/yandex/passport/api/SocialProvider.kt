package com.yandex.passport.api

/** A social sign-in provider, as the sign-in screens offer it and the service urls are keyed. */
enum class SocialProvider {
    VKONTAKTE, FACEBOOK, TWITTER, ODNOKLASSNIKI, MAILRU, GOOGLE, ESIA, TV1001,
}
