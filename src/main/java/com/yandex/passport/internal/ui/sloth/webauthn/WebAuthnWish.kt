package com.yandex.passport.internal.ui.sloth.webauthn

/** What the web-authn registration screen's sign-in web page asks of it: a result, a request, a cancel. */
internal interface WebAuthnWish : WebAuthnState2
