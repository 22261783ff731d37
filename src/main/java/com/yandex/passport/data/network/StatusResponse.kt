package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any of them is missing.
 */
@Serializable
internal data class StatusResponse(
    val status: String,
    val trackId: String,
    val state: String,
) {
    override fun toString(): String = "Response(status=$status, trackId=$trackId, state=$state)"
}
