/*
 * Bundles a master token, environment, location id, language and optional eTag for a request, and
 * acts as its TokenProvider.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class TokenRequestParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val locationId: Long,
    val language: String,
    val eTag: String?
) : TokenProvider {
    /**
     * The token handed out is the master token's value.
     */
    override fun getToken(): String? = masterToken.value
}
