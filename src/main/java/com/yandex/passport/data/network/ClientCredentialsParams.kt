/*
 * Carries a master token with its environment, a location id and an optional client id and secret;
 * the secondary constructor fills locationId from a Uid's value.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.core.TokenProvider

data class ClientCredentialsParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val clientId: String?,
    val clientSecret: String?
) : TokenProvider {
    /**
     * Hands the raw master token value to whoever asks this TokenProvider for a token.
     */
    override fun getToken(): String? = masterToken.value

    /** As `performer/AccountCredentialsCoroutine` builds it: the account's uid and token, its environment, the client asking. */
    constructor(id: Uid, masterToken: MasterToken, environmentData: Environment, clientId: String?, clientSecret: String?) :
        this(environmentData, id.value, masterToken, clientId, clientSecret)
}
