package com.yandex.passport.api

/**
 * Whether an account is to be upgraded (its type made a full one), as the upgrader stores it in the
 * account's stash (by ordinal) and its use cases set it. Its values are the ones its callers name.
 */
enum class ThemeMode {
    NOT_NEEDED,
    NEEDED,
    REQUIRED,
    SKIPPED,
}
