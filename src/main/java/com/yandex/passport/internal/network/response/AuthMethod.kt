package com.yandex.passport.internal.network.response

/**
 * A way the backend offers to sign in to an account (the user info answer's "auth_methods",
 * `ReceiverDispatcher` 26), by the name the answer gives it. The set is a guess: answers naming
 * another way drop it.
 */
enum class AuthMethod(val value: String) {
    PASSWORD("password"),
    MAGIC_LINK("magic_link"),
    SMS_CODE("sms_code"),
    OTP("otp"),
}
