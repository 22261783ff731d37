/*
 * Bundles a decoded completion response with its raw body, optional ETag and retrieval time, which
 * toString formats through TimeUtils.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.time.TimeUtils

data class ResponseWrapper(
    val body: String,
    val eTag: String?,
    val retrievalTime: Long,
    val response: CompletionResponse
) {
    override fun toString(): String {
        return "ResponseWrapper(body=$body, eTag=$eTag, retrievalTime=${TimeUtils.format(retrievalTime)}, " +
            "response=$response)"
    }
}
