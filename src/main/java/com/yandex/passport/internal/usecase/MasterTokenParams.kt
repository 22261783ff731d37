package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.credentials.ClientCredentials

/**
 * Written (no file holds it; named as `GetAccountFromMasterTokenUseCase` reads it): a master token
 * to exchange, its environment and location, and the client that asks.
 */
internal data class MasterTokenParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val credentials: ClientCredentials,
)
