package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.SlothEventListener

/** Written (in no file; roundabout `SwitchLambda` 9 reads it): the sign-in UI's callbacks, the [listener] told of its results. */
class SlothUiCallbacks(val listener: SlothEventListener)
