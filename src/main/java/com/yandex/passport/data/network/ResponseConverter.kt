/*
 * Turns an OkHttp response into an ApiResult. A 304 status raises an exception. Any other status
 * has its body read and decoded as either a completion response or an error body, and the
 * completion response is then wrapped with its raw body, ETag header and retrieval time.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.ErrorResponse as ApiError
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.NotModifiedException
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.NetworkConstants
import m4.PassportUtils
import okhttp3.Response
import resultmapping.transform

class ResponseConverter(val clock: Clock) : AccountRequestFactory {

    /**
     * throws NotModifiedException when the
     * response is in fact not modified
     */
    override fun createRequest(response: Response): ApiResult<*, *> {
        // For HTTP 304 nothing is decoded, so callers must handle NotModifiedException.
        if (response.code == 304) {
            throw NotModifiedException
        }
        // The text is held locally so it feeds both the decoder and the wrapper's body field.
        val body = PassportUtils.readBodyString(response)
        return NetworkConstants.serializer.decodeFromString(
            ApiResult.serializer(CompletionResponse.serializer(), ApiError.serializer()),
            body
        )
            .transform { completionResponse ->
                ResponseWrapper(
                    body = body,
                    response = completionResponse,
                    eTag = response.header("ETag"),
                    retrievalTime = clock.elapsedRealtime(),
                )
            }
    }
}
