/*
 * An internal state built from LoginProperties, with every other field given a default.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * When only properties is given, accounts is empty, all four nullable fields are null, and
 * isRelogin and canGoBack are both true.
 */
internal data class ShowMansion(
    val properties: LoginProperties,
    val accounts: List<PassportAccount> = emptyList(),
    val selectedAccount: PassportAccount? = null,
    val bindPhoneAccount: PassportAccount? = null,
    val isRelogin: Boolean = true,
    val canGoBack: Boolean = true,
    val uidForProfile: Uid? = null,
    val customUrl: String? = null
) : BouncerState
