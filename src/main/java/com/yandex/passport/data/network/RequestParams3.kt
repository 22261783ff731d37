/*
 * Bundles the inputs for a request that uses a master token and a user code, and exposes that
 * token through TokenProvider.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class RequestParams3(
        val environment: Environment,
        val locationId: Long,
        val masterToken: String,
        val userCode: String,
        val clientId: String,
        val language: String
): TokenProvider {
    /**
     * TokenProvider callers always get masterToken exactly as stored.
     */
    override fun getToken(): String = masterToken

    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, " +
            "userCode=$userCode, clientId=$clientId, language=$language)"
}
