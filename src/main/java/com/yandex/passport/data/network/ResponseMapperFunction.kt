/*
 * Wraps a parser as a function over OkHttp responses; every kind value, 0 or otherwise, returns
 * target.createRequest on the response.
 */
package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.AccountRequestFactory as ResponseParser
import okhttp3.Response as RawResponse

class ResponseMapperFunction(
    private val target: ResponseParser,
    private val kind: Int,
) : (RawResponse) -> Any? {
    override fun invoke(it: RawResponse) = when (kind) {
        0 -> {
            target.createRequest(it)
        }
        else -> {
            target.createRequest(it)
        }
    }
}
