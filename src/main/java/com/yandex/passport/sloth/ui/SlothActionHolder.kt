package com.yandex.passport.sloth.ui

/**
 * The view-based screen's holder of its UI events' handler, the screen's [SlothUiEventSender],
 * which hands each to the session ([ActionCoroutine] reads it).
 */
class SlothActionHolder(@JvmField val eventHandler: SlothUiEventSender)
