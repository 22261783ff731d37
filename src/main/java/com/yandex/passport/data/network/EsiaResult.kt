/*
 * Holds a serializable response with a redirect URI, session id, sid, cookie and an optional host.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class EsiaResult(
    val redirectUri: String,
    val esiaSessionId: String,
    val sid: String,
    val esiaCookie: String,
    val tibHost: String? = null
) {
    /**
     * Prints under the label Result, not the class name, and shows tibHost as null when it is
     * absent.
     */
    override fun toString(): String =
        "Result(redirectUri=$redirectUri, esiaSessionId=$esiaSessionId, sid=$sid, " +
            "esiaCookie=$esiaCookie, tibHost=$tibHost)"
}
