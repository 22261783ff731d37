package com.yandex.passport.sloth

/** The name the plus devices screen gives a session's action ([SlothAction]) that it hands on. */
typealias SlothRequest = SlothAction
