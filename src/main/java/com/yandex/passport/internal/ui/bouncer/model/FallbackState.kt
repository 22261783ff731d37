/*
 * View state describing a fallback screen; only properties, canGoBack, selectedAccount and
 * isRelogin must be given, and the rest default to empty, null or false.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.ExternalAuthRequest

internal data class FallbackState(
    val properties: LoginProperties,
    val canGoBack: Boolean,
    val masterAccounts: List<PassportAccount> = emptyList(),
    val selectedAccount: PassportAccount?,
    val isRelogin: Boolean,
    val externalAuthRequest: ExternalAuthRequest? = null,
    val forceNative: Boolean = false
) : BouncerViewState {
    /**
     * Prints as Fallback(...), the same name FallbackEvent uses, so a log line alone does not tell
     * the two apart.
     */
    override fun toString(): String =
        "Fallback(properties=$properties, canGoBack=$canGoBack, masterAccounts=$masterAccounts, " +
            "selectedAccount=$selectedAccount, isRelogin=$isRelogin, " +
            "externalAuthRequest=$externalAuthRequest, forceNative=$forceNative)"
}
