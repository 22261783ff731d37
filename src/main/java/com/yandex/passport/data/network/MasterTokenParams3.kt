/*
 * Groups the environment, location id, master token and track id, and through TokenProvider
 * supplies the master token's value as the request token.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

internal data class MasterTokenParams3(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val trackId: String
) : TokenProvider {

    /**
     * Hands back the raw token text, which may be null.
     */
    override fun getToken(): String? {
        return masterToken.value
    }

    override fun toString(): String {
        return "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, trackId=$trackId)"
    }
}
