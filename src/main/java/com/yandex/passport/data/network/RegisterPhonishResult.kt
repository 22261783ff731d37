package com.yandex.passport.data.network

import com.yandex.passport.data.models.UserInfo

/**
 * clientToken is nullable; the other three fields are always set.
 */
data class RegisterPhonishResult(
    val status: String,
    val masterToken: String,
    val clientToken: String?,
    val userInfo: UserInfo
)
