package com.yandex.passport.api

/** How an account was signed in, as a sign-in result reports it. */
enum class LoginAction {
    EMPTY,
    PASSWORD,
}
