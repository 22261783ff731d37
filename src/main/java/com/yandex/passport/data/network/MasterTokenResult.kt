package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * clientToken defaults to null, so responses without it still decode.
 */
@Serializable
data class MasterTokenResult(
    val status: String,
    val masterToken: String,
    val clientToken: String? = null
) {
    override fun toString() = "Result(status=$status, masterToken=$masterToken, clientToken=$clientToken)"
}
