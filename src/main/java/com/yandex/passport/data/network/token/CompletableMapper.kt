package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.EnvironmentParams
import okhttp3.Request

/**
 * The request factory that the frame `TokenExchangeContinuation` names, with its one suspend function
 * `exchangeToken` (one argument; the request's builder kept across a suspension):
 * [TokenExchangeRequestFactory] (the merged factory's name for it) implements it.
 */
internal interface CompletableMapper {
    suspend fun exchangeToken(params: EnvironmentParams): Request
}
