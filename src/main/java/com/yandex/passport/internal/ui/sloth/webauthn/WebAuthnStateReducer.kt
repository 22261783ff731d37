/*
 * Turns each store message into a new State by copying it.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.arkivanov.mvikotlin.core.store.Reducer

internal object WebAuthnStateReducer : Reducer<State, WebAuthnMessage> {

    override fun State.reduce(message: WebAuthnMessage): State {
        return when (message) {
            is SetSlothParams -> copy(slothParams = message.params)
            is SetResultCode -> copy(resultCode = message.resultCode, resultIntent = message.intent)
        }
    }
}
