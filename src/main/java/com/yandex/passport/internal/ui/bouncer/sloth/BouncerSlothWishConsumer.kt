package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

internal class BouncerSlothWishConsumer(
    private val wishSource: BouncerWishSource
) : SlothWishConsumer {
    /**
     * Exhaustive over the three wishes. Back and cancel leave the bouncer (CLOSE), and a finished
     * login sends UNDEFINED rather than a dedicated effect (its result comes from the session).
     */
    override fun consume(wish: SlothCancelEvent) {
        when (wish) {
            SlothCancelEvent.BACK -> wishSource.send(BouncerEffectKind.CLOSE)
            SlothCancelEvent.FINISH_LOGIN -> wishSource.send(BouncerEffectKind.UNDEFINED)
            SlothCancelEvent.CANCEL -> wishSource.send(BouncerEffectKind.CLOSE)
        }
    }
}
