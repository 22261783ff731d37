package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/** A push token's registration for an account (its uid and master token) in its environment. */
data class PushRegistrationRequest(
    val uid: Long,
    val masterToken: MasterToken,
    val environment: Environment,
    val pushToken: String,
) : TokenProvider {
    override fun getToken(): String? = masterToken.value

    override fun toString(): String = "Params(uid=$uid, environment=$environment)"
}

/** The backend's answer to a push token's registration: its status. */
data class PushRegistrationResult(val data: String)
