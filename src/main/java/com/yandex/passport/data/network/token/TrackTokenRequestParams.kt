/*
 * Has the same four fields as TrackTokenParams but is a separate type, so neither can stand in for
 * the other.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.common.core.Environment

data class TrackTokenRequestParams(
    val environment: Environment,
    val trackId: String,
    val decryptedId: String,
    val decryptedSecret: String
) {
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, decryptedId=$decryptedId, decryptedSecret=$decryptedSecret)"
}
