package com.yandex.passport.sloth.ui

/**
 * Written (in no file; [ActionCoroutine] reads it): the view-based screen's holder of its UI
 * events' handler, the screen's [SlothUiEventSender], which hands each to the session.
 */
class SlothActionHolder(@JvmField val eventHandler: SlothUiEventSender)
