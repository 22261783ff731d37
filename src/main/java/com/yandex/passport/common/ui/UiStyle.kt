package com.yandex.passport.common.ui

/** The sign-in screens' light/dark style: fixed light, or the system's setting. Parcelled by name. */
enum class UiStyle {
    LIGHT,
    FOLLOW_SYSTEM,
}
