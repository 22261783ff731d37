package com.yandex.passport.internal.entities

/** How the backend confirms a phone number: the code goes out by SMS; [value] is the request's form of it. */
enum class ConfirmMethod(val value: String) {
    BY_SMS("by_sms"),
}
