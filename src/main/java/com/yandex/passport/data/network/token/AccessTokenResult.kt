/*
 * Serializable token response that keeps its status as raw JSON. getToken returns the access token
 * string unchanged.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.data.models.TokenResult
import kotlinx.serialization.json.JsonElement as ObjectValue
import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenResult(
    val status: ObjectValue,
    val accessToken: String
) : TokenResult {
    override fun getToken(): String = accessToken

    override fun toString(): String = "Result(status=$status, accessToken=$accessToken)"
}
