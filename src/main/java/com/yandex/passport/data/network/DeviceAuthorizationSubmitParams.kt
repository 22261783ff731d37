package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/**
 * The device authorization's submit (a code shown on another device, confirmed by a signed-in
 * account): the account's environment and master token, and the code. The tombstone-aware
 * request reads the token.
 */
data class DeviceAuthorizationSubmitParams(
    val environment: Environment,
    val masterToken: String,
    val code: String,
) : TokenProvider {
    override fun getToken(): String = masterToken
}
