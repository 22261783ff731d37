/*
 * Carries the environment, the track id and the decrypted id and secret, and serves as the
 * parameter type of TrackIdMasterTokenRequest.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.common.core.Environment

data class TrackTokenParams(
    val environment: Environment,
    val trackId: String,
    val decryptedId: String,
    val decryptedSecret: String
) {
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, decryptedId=$decryptedId, decryptedSecret=$decryptedSecret)"
}
