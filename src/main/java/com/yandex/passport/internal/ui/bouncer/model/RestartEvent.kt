package com.yandex.passport.internal.ui.bouncer.model

/** The bouncer is to rebuild its screen from the state it holds (`middleware/RestartMiddleware`). */
internal data object RestartEvent : BouncerState
