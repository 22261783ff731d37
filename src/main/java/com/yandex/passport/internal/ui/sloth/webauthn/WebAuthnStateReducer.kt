package com.yandex.passport.internal.ui.sloth.webauthn

import C3.b_2

internal object WebAuthnStateReducer : b_2<State, WebAuthnMessage> {

    override fun State.a(message: WebAuthnMessage): State {
        // WebAuthnMessage has just these two cases here, since a `when` expression without else
        // must cover every case.
        return when (message) {
            is SetSlothParams -> copy(slothParams = message.params)
            is SetResultCode -> copy(resultCode = message.resultCode, resultIntent = message.intent)
        }
    }
}
