package d8

import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.UiStyle

/**
 * The screens' style for a request's [Theme]: LIGHT stays light, any other follows the system (R8's
 * merged statics; `BouncerProvider` reads [f0]).
 */
object a_2 {
    @JvmStatic
    fun f0(theme: Theme): UiStyle = if (theme == Theme.LIGHT) UiStyle.LIGHT else UiStyle.FOLLOW_SYSTEM
}
