/*
 * Serializable holder for a token read from the JSON key access_token, registered under a fully
 * qualified serial name.
 */
package com.yandex.passport.data.network.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.passport.data.network.token.GetMasterTokenByTrackIdRequest.OAuth")
data class OAuth(
    @SerialName("access_token")
    val token: String
)
