package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectKind
import com.yandex.passport.sloth.ui.SlothUiWish
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

internal class BouncerSlothWishConsumer(
    private val wishSource: BouncerWishSource
) : SlothWishConsumer {
    /**
     * Exhaustive over the three wishes. PREVIOUS finishes the bouncer, and NEXT sends UNDEFINED
     * rather than a dedicated effect.
     */
    override fun consume(wish: SlothUiWish) {
        when (wish) {
            SlothUiWish.PREVIOUS -> wishSource.send(BouncerEffectKind.FINISH)
            SlothUiWish.NEXT -> wishSource.send(BouncerEffectKind.UNDEFINED)
            // No effect is sent for a handled command.
            SlothUiWish.COMMAND_HANDLED -> {}
        }
    }
}
