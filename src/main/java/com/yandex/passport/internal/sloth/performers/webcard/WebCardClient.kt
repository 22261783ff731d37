package com.yandex.passport.internal.sloth.performers.webcard

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands the web card's items (popup size, password change, error) on to the card's screen. */
internal class WebCardClient {
    val flow = MutableSharedFlow<WebCardItem>(extraBufferCapacity = 16)
}
