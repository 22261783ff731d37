package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/** The account's token, its environment, and the biometric track checked (named as `CheckAgeUseCase` builds it). */
internal data class CheckAgeByTrackIdRequestParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val trackId: String,
    val flowId: String?,
) : TokenProvider {
    override fun getToken(): String? = masterToken.value
}
