package com.yandex.passport.sloth.ui.error

/** What the zero page's button does when pressed (SendUiEvent: send an effect to the screen). */
interface CompletableMapper
