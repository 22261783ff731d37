package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction

/** The bouncer is to rebuild its screen from the state it holds (`middleware/RestartMiddleware`). */
internal data object RestartEvent : BouncerState, RouterAction
