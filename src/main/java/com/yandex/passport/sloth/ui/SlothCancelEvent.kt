package com.yandex.passport.sloth.ui

/** What the sloth screen's user asks of its host: cancel the sign-in, go back, or finish it (WishAction's ids; the web card's `SlothUiAction`). */
enum class SlothCancelEvent {
    CANCEL,
    BACK,
    FINISH_LOGIN,
}
