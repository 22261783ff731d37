package com.yandex.passport.internal.entities

/** How the backend confirms a phone number: the code goes out by SMS. */
enum class ConfirmMethod {
    BY_SMS,
}
