package screenconfig

import com.yandex.passport.api.DisplayMode
import com.yandex.passport.api.ScreenStyle

/**
 * Collects how a sign-in screen is shown (its mode, style and switch) before converters'
 * buildScreenProperties turns it into the screen properties. [defaults] is the mask of the
 * constructor's arguments left to their defaults, as its caller passes it; every field starts
 * at its default.
 */
class ScreenPropertiesBuilder(val defaults: Int) {
    var screenMode: DisplayMode = DisplayMode.FULLSCREEN
    var screenStyle: ScreenStyle = ScreenStyle.DEFAULT
    var isEnabled: Boolean = false
}
