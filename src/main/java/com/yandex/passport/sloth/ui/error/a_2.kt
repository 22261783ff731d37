package com.yandex.passport.sloth.ui.error

/**
 * The zero page's button action that carries nothing, run as the page's close (the action with a
 * payload is [SendUiEvent]). Its name is R8's; `app.constraints.NetworkCallbackAction` 6 reads it. Nothing
 * makes it: the built error state gives a button no action, which its
 * screen (`SlothComposeKt`) takes as the close.
 */
object a_2 : CompletableMapper
