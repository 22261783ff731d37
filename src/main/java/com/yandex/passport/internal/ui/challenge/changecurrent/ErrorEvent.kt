/*
 * Store message whose throwable, possibly null, replaces the state's error.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

data class ErrorEvent(
    val throwable: Throwable?
) : ChangeCurrentState {
    override fun toString() = "Error(throwable=$throwable)"
}
