/*
 * Serializable response whose token sits inside a nested oauth object. getToken reads the token
 * from there, and status stays a plain string.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.data.models.TokenResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthTokenResult(
    val status: String,
    @SerialName("oauth")
    val oAuth: OAuth
) : TokenResult {
    override fun getToken(): String = oAuth.token

    override fun toString(): String = "Result(status=$status, oAuth=$oAuth)"
}
