/*
 * A failed SAML SSO result that carries a reason string, which the handler logs.
 */
package com.yandex.passport.internal.ui.domik.samlsso

internal sealed class SamlSsoFailure(val reason: String) : SamlSsoResult()
