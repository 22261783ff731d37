package com.yandex.passport.api

/** The look of the library's screens: fixed light or dark, or following the system or the host app. */
enum class Theme {
    LIGHT,
    DARK,
    MATCH_SYSTEM,
    MATCH_APP,
}
