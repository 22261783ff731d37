/*
 * Asks the reducer to replace the zero-page state; passing null clears it.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.error.ZeroPageState

data class SetZeroPageState(
    val state: ZeroPageState?
) : UiAction
