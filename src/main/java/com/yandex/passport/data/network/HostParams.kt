/*
 * Bundles the environment, location id, host and master token; as a TokenProvider it supplies
 * masterToken directly as the request token.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class HostParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: String,
    val host: String
) : TokenProvider {
    override fun getToken() = masterToken

    override fun toString() =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, host=$host)"
}
