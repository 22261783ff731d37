package com.yandex.passport.internal.ui.domik.samlsso

/** The result of a SAML SSO sign-in that SamlSsoResultHandler handles. */
internal sealed class SamlSsoResult
