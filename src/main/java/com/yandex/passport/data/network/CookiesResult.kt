/*
 * A serializable answer holding a status and a list of cookie strings.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CookiesResult(
    val status: String,
    val cookies: List<String>
) {
    /**
     * Prints under the name Result rather than CookiesResult.
     */
    override fun toString() = "Result(status=$status, cookies=$cookies)"
}
