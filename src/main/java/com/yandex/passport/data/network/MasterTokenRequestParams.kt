package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class MasterTokenRequestParams(
    val environment: Environment,
    val locationId: Long,
    val processTag: String,

    val masterToken: MasterToken,
) : TokenProvider {
    /**
     * Hands out the raw master token value. environment, locationId and processTag play no part in
     * it.
     */
    override fun getToken(): String? = masterToken.value

    /** As the track payload's frame (`performer/NetworkRequestCoroutine`) builds it: the account's uid, token, environment and the asking package. */
    constructor(uid: Long, masterToken: MasterToken, environmentData: Environment, consumerPackageName: String) :
        this(environmentData, uid, consumerPackageName, masterToken)
}
