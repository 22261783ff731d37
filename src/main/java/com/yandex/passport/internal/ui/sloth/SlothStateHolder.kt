package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.SlothInteractor

/** The session's side of its screen, under the name the standalone view model returns it by. */
internal typealias SlothStateHolder = SlothInteractor
