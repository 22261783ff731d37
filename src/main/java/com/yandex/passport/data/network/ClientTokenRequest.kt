package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/**
 * What a master token's revocation carries: the environment, the host's OAuth client, the token,
 * and the account's uid when there is an account (named as `RevokeMasterTokenUseCase` builds it).
 */
internal data class ClientTokenRequest(
    val environment: Environment,
    val clientId: String,
    val clientSecret: String,
    val masterToken: String?,
    val passportUid: Long?,
) : TokenProvider {
    override fun getToken(): String? = masterToken
}
