package com.yandex.passport.api

/** How a sign-in screen is styled; its values are the ones its callers name. */
enum class ScreenStyle {
    DEFAULT,
    FULLSCREEN,
}
