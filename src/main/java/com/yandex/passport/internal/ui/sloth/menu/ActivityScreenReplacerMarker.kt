package com.yandex.passport.internal.ui.sloth.menu

/**
 * What the user menu's flows hand their values to (its users are the state collector and
 * sender): the menu's screen, [UserMenuActivity]. [onState] takes the menu
 * session's states (mode 0), [onWish] its wishes (mode 1).
 */
internal interface ActivityScreenReplacerMarker {
    fun onState(state: Any?)
    fun onWish(wish: Any?)
}
