/*
 * Serializable response with required status and code. expiresIn falls back to Int.MAX_VALUE when
 * the field is absent.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class ExpiringStatusResponse(val status: String, val code: String, val expiresIn: Int = Int.MAX_VALUE) {
    override fun toString() = "Response(status=$status, code=$code, expiresIn=$expiresIn)"
}
