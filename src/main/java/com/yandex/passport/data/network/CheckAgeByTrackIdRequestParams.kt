package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/** Written (no file holds it; named as `CheckAgeUseCase` builds it): the account's token, its environment, and the biometric track checked. */
internal data class CheckAgeByTrackIdRequestParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val trackId: String,
    val flowId: String?,
) : TokenProvider {
    override fun getToken(): String? = masterToken.value
}
