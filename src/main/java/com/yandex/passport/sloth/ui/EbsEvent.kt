package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothInteractor

/** What the view-based sign-in screen's presenter is told once its session has started: the session's side of the screen. */
internal class EbsEvent(val state: SlothInteractor)
