package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.SlothEventListener

/** The sign-in UI's callbacks, the [listener] told of its results (roundabout `SwitchLambda` 9 reads it). */
class SlothUiCallbacks(val listener: SlothEventListener)
