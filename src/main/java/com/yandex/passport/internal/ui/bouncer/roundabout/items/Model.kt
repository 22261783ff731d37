package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.DisplayState

/** An account row's place in its group: alone, or the group's top, middle or bottom row. */
enum class Model : DisplayState { CLOSED, TOP, CENTER, BOTTOM }
