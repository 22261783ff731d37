package com.yandex.passport.sloth.ui.error

/**
 * Written (R8's name, in no file; `app.constraints.NetworkCallbackAction` 6 reads it): the zero page's
 * button action that carries nothing, run as the page's close (the action with a payload is
 * [SendUiEvent]). Nothing makes it: the built error state gives a button no action, which its
 * screen (`SlothComposeKt`) takes as the close.
 */
object a_2 : CompletableMapper
