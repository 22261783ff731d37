/*
 * Bouncer state carrying the success result used to set the current account.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class SetCurrentAccountEvent(
    val successResult: Success
) : BouncerState {
    override fun toString(): String = "SetCurrentAccount(successResult=$successResult)"
}
