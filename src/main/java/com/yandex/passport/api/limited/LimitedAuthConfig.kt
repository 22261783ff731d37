package com.yandex.passport.api.limited

/** The sign-in settings of the limited (phone) sign-in: the phone number it starts with. */
interface LimitedAuthConfig {
    val phoneNumber: String?
}
