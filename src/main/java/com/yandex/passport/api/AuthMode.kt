package com.yandex.passport.api

/**
 * Written (no file holds it; the push subscription's callers name it): the push platform whose token the host
 * hands in, [value] as the backend's `push_platform` takes it. The platforms and their values are a guess.
 */
enum class AuthMode(val value: String) {
    FCM("fcm"),
    HMS("hms"),
}
