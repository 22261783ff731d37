package com.yandex.passport.data.network

import com.yandex.passport.data.models.UserInfo
import kotlinx.serialization.Serializable

/**
 * xToken and accessToken may be absent. status and userInfo are required for decoding.
 */
@Serializable
data class UserInfoResponse(val status: String, val xToken: String? = null, val accessToken: String? = null, val userInfo: UserInfo) {
    override fun toString() =
        "Response(status=$status, xToken=$xToken, accessToken=$accessToken, userInfo=$userInfo)"
}
