package com.yandex.passport.internal.ui.sloth.webauthn

/** The web authn screen's actions: its start, and an internal step that runs a block of the screen's own. */
internal interface WebAuthnAction {
    object Start : WebAuthnAction

    object Internal : WebAuthnAction
}
