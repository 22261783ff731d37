package themes

import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.UiStyle

/** The public API's theme of a sign-in screen's style. */
fun UiStyle.toPassportTheme(): Theme = when (this) {
    UiStyle.LIGHT -> Theme.LIGHT
    UiStyle.DARK -> Theme.DARK
    UiStyle.FOLLOW_SYSTEM -> Theme.MATCH_SYSTEM
}
