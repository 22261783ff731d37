package com.yandex.passport.api

/**
 * The look of the library's screens: fixed light or dark, or following the host app or the system,
 * in the order `ViewHelpers.toSlothTheme` reads by ordinal (2 stays light, 3 follows the system).
 */
enum class Theme {
    LIGHT,
    DARK,
    MATCH_APP,
    MATCH_SYSTEM,
}
