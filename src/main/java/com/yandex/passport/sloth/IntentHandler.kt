package com.yandex.passport.sloth

/** The page asks the host to show the session's debug information. */
object IntentHandler : SlothEvent
