package com.yandex.passport.internal.usecase.vpn

/**
 * The params of [VpnBlockCheckUseCase] (under the name its file gives them): the uid of the account
 * whose access is checked, none when no account is signed in; it goes with the request as it is.
 */
internal data class AccountsUpdater(val uid: String?)
