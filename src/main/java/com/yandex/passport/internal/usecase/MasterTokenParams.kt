package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.credentials.ClientCredentials

/**
 * A master token to exchange, its environment and location, and the client that asks (named as
 * `GetAccountFromMasterTokenUseCase` reads it).
 */
internal data class MasterTokenParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val credentials: ClientCredentials,
)
