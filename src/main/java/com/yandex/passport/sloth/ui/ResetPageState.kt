package com.yandex.passport.sloth.ui

/** The screen's page has loaded the session's initial url. */
object ResetPageState : UiAction
