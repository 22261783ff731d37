package com.yandex.passport.data.network

import com.yandex.passport.data.models.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * xToken and accessToken (the answer's x_token and access_token, which [UserInfoTransform] keeps at the top) may be absent. status and userInfo are required for decoding.
 */
@Serializable
data class UserInfoResponse(val status: String, @SerialName("x_token") val xToken: String? = null, @SerialName("access_token") val accessToken: String? = null, val userInfo: UserInfo) {
    override fun toString() =
        "Response(status=$status, xToken=$xToken, accessToken=$accessToken, userInfo=$userInfo)"
}
