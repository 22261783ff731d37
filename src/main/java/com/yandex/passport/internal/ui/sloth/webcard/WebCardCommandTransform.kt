package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.sloth.SlothWish

/**
 * The card's screen's part of the session's wishes ([WebCardStateCollector]): those that are the
 * card's events (a password change, a popup size) go on to it; the rest are not the card's.
 */
internal class WebCardCommandTransform : (SlothWish) -> WebCardEvent? {
    override fun invoke(wish: SlothWish): WebCardEvent? = wish as? WebCardEvent
}
