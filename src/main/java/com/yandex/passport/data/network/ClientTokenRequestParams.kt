package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/**
 * What a client token request for an account carries: the account's environment and uid, its master
 * token (the request's token), the host's OAuth client, and the host's two extra values (named as
 * its callers build it).
 */
data class ClientTokenRequestParams(
    val passportEnvironment: Environment,
    val uid: Long,
    val masterToken: MasterToken,
    val clientId: String,
    val clientSecret: String,
    val ext1: String?,
    val ext2: String?,
) : TokenProvider {
    override fun getToken(): String? = masterToken.value
}
