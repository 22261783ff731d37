package com.yandex.passport.internal.sloth

import com.yandex.passport.sloth.SlothMarker

/** Hears a sign-in UI's results (roundabout `SwitchLambda` 9 tells it the phone number hint's outcome). */
fun interface SlothEventListener {
    fun onResult(result: SlothMarker)
}
