package com.yandex.passport.sloth.ui.error

/** The zero page's button: none, the platform's "cancel", or "close" (SlothScreen's button text). */
enum class SlothErrorType {
    NONE,
    CANCEL,
    CLOSE,
}
