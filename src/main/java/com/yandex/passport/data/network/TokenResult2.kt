/*
 * Decoded token response in which only expiresIn is optional and becomes null when absent.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenResult2(
    public val accessToken: String,
    public val expiresIn: Long? = null,
    public val tokenType: String,
    public val uid: Long
) {
    override fun toString(): String =
        "Result(accessToken=$accessToken, expiresIn=$expiresIn, tokenType=$tokenType, uid=$uid)"
}
