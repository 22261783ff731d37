/*
 * Holds whether the initial URL has loaded and the zero page state, which may be null.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.error.ZeroPageState

data class ViewState(
    val isInitialUrlLoaded: Boolean,
    val zeroPageState: ZeroPageState?
) {
    /**
     * This prints "State(...)", not the class name ViewState, so log output shows State.
     */
    override fun toString(): String =
        "State(isInitialUrlLoaded=$isInitialUrlLoaded, zeroPageState=$zeroPageState)"
}
