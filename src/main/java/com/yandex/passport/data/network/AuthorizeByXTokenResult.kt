/*
 * Carries a decoded authorization reply: JSON keys track_id and passport_host map to trackId and
 * host, and host stays null when absent.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.passport.data.network.AuthorizeByXTokenRequest.Result")
data class AuthorizeByXTokenResult(
    val status: String,
    @SerialName("track_id") val trackId: String,
    @SerialName("passport_host") val host: String? = null
) {
    override fun toString(): String {
        return "Result(status=$status, trackId=$trackId, host=$host)"
    }
}
