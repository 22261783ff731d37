package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/**
 * What the account upgrade's status request sends (`internal/upgrader/CompleteUpgradeUseCase`): the
 * account's master token, its environment, its last sync and last sign-in times and the ui language.
 */
internal data class CompleteStatusParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val lastSync: Long,
    val language: String,
    val lastAuth: Long
) : TokenProvider {
    override fun getToken(): String? = masterToken.value
}
