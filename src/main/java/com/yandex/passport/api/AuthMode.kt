package com.yandex.passport.api

/**
 * The push platform whose token the host hands in, [value] as the backend's `push_platform` takes it (the
 * push subscription's callers name it). The platforms and their values are a guess.
 */
enum class AuthMode(val value: String) {
    FCM("fcm"),
    HMS("hms"),
}
