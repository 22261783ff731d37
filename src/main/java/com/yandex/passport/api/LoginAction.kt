package com.yandex.passport.api

/** How an account was signed in, as a sign-in result reports it. */
enum class LoginAction {
    EMPTY,
    PASSWORD,
    /** By an sms code sent to the account's phone (`PhoneAuthHelper`). */
    SMS,
    /** By a phonish account registered for the phone (`PhoneAuthHelper`). */
    PHONISH,
}
