package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.EnvironmentParams
import okhttp3.Request

/**
 * The request factory that the first commit's frame `TokenRevokeContinuation` names, with its one suspend
 * function `revokeToken` (one argument; the request's builder kept across a suspension): the written
 * [TokenRevokeRequestFactory] (the merged factory's name for it) implements it.
 */
internal interface TokenRevoker {
    suspend fun revokeToken(params: EnvironmentParams): Request
}
