/*
 * Serializable reply: result is required, and requestId defaults to null when absent.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class ResultResponse(
    val result: String,
    val requestId: String? = null,
) {
    override fun toString(): String = "Response(result=$result, requestId=$requestId)"
}
