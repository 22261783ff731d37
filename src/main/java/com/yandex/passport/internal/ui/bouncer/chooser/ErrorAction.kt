/*
 * Action that makes ChooserReducer store its throwable in the state's error field.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

internal data class ErrorAction(val value: Throwable) : ChooserAction {
    override fun toString(): String = "Error(value=$value)"
}
