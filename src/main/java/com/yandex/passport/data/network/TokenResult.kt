/*
 * Serializable token payload; only expiresIn may be absent, and it defaults to null.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenResult(
    val accessToken: String,
    val expiresIn: Long? = null,
    val tokenType: String,
    val uid: Long,
) {
    override fun toString(): String =
        "Result(accessToken=$accessToken, expiresIn=$expiresIn, tokenType=$tokenType, uid=$uid)"
}
