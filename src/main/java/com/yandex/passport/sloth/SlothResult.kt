package com.yandex.passport.sloth

/** The name that the plus-devices and host screens give a session's end ([SlothMarker]). */
typealias SlothResult = SlothMarker
