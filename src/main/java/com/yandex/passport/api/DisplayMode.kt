package com.yandex.passport.api

/** How a sign-in screen is shown; its kinds come with the callers that name them. */
enum class DisplayMode {
    FULLSCREEN,
}
