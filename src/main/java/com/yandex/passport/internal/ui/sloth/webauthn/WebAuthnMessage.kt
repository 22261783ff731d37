package com.yandex.passport.internal.ui.sloth.webauthn

/** The name the web authn screen's reducer gives the store's messages ([WebAuthNCommand]). */
internal typealias WebAuthnMessage = WebAuthNCommand
