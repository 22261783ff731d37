package com.yandex.passport.sloth.ui.error

/** The zero page's button: none, the platform's "cancel", or "close" (SlothScreen's button text; `ErrorKindMapping`'s `ErrorViewState`, none its `HIDDEN`). */
enum class SlothErrorType {
    NONE,
    CANCEL,
    CLOSE,
}
