package com.yandex.passport.api

/** When the library signs in by itself: here, when one or more accounts are on the device. */
enum class AutoLoginMode {
    ONE_OR_MORE_ACCOUNT,
}
