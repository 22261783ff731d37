package com.yandex.passport.data.network

import com.yandex.passport.common.url.UrlHolder
import kotlinx.serialization.Serializable

@Serializable
data class AvatarResult(
    val status: String,
    val avatarUrl: String
) {

    /**
     * avatarUrl goes through UrlHolder.format instead of printing raw. The label reads
     * "Result", not the class name.
     */
    override fun toString(): String = "Result(status=$status, avatarUrl=${UrlHolder.format(avatarUrl)})"
}
