package com.yandex.passport.data.network

import com.yandex.passport.data.models.UserInfo
import kotlinx.serialization.Serializable

/**
 * clientToken is nullable; the other three fields are always set.
 * Decoded from the phonish registration's answer (`ResponseTransformRequest`).
 */
@Serializable
data class RegisterPhonishResult(
    val status: String,
    val masterToken: String,
    val clientToken: String?,
    val userInfo: UserInfo
)
