/*
 * A serializable result with one jwt string, which toString prints in full.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class JwtResult(
    val jwt: String
) {
    override fun toString() = "Result(jwt=$jwt)"
}
