/*
 * Bundles environment, location id, master token, user code, client id and language as request
 * parameters. As a TokenProvider, it hands out masterToken unchanged from getToken.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

internal data class MasterTokenParams4(
    val environment: Environment,
    val locationId: Long,
    val masterToken: String,
    val userCode: String,
    val clientId: String,
    val language: String
) : TokenProvider {
    override fun getToken(): String = masterToken

    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, userCode=$userCode, clientId=$clientId, language=$language)"
}
