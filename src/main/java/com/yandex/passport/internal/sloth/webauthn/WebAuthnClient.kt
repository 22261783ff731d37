package com.yandex.passport.internal.sloth.webauthn

/**
 * The web-authn screen's key client, which its component gives out; nothing built calls a member
 * of it (making a key takes the platform's FIDO2 client, which no registry here serves).
 */
class WebAuthnClient
