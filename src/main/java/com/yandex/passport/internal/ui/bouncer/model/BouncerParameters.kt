package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * What the bouncer routes on once the accounts are loaded: the sign-in request, the accounts to
 * offer (with each one's children by account id), the preselected and current accounts, and whether
 * the user may go back.
 */
internal data class BouncerParameters(
    @JvmField val loginProperties: LoginProperties,
    @JvmField val accounts: List<BouncerCredentials>,
    @JvmField val children: Map<String, List<String>>,
    @JvmField val selectedAccount: PassportAccount?,
    @JvmField val currentAccount: PassportAccount?,
    @JvmField val canGoBack: Boolean,
)
