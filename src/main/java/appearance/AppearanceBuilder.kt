package appearance

import com.yandex.passport.api.PassportAnimation
import com.yandex.passport.api.PassportWindowMode

/**
 * How the login's screens come in: their [windowMode], [animation] and whether that look is
 * [enabled] (the delete screen's relogin fills it, `DeleteScreen`).
 */
class AppearanceBuilder {
    var windowMode: PassportWindowMode? = null
    var animation: PassportAnimation? = null
    var enabled: Boolean = false
}

/** The look [AppearanceBuilder] built (`mappers.buildAppearance`). */
data class PassportAppearance(val windowMode: PassportWindowMode?, val animation: PassportAnimation?, val enabled: Boolean)
