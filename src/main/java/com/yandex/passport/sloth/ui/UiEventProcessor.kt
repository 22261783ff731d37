package com.yandex.passport.sloth.ui

/** Takes the events of a session's screen for its session. */
interface UiEventProcessor
