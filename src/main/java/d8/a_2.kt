package d8

import com.yandex.passport.api.Theme
import com.yandex.passport.common.ui.UiStyle

/**
 * Written (R8's merged statics, in no file; `BouncerProvider` reads [f0]): the screens' style for a
 * request's [Theme]: LIGHT stays light, any other follows the system.
 */
object a_2 {
    @JvmStatic
    fun f0(theme: Theme): UiStyle = if (theme == Theme.LIGHT) UiStyle.LIGHT else UiStyle.FOLLOW_SYSTEM
}
