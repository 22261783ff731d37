package com.yandex.passport.internal.sloth

import com.yandex.passport.sloth.SlothMarker

/** Written (in no file; roundabout `SwitchLambda` 9 tells it the phone number hint's outcome): hears a sign-in UI's results. */
fun interface SlothEventListener {
    fun onResult(result: SlothMarker)
}
