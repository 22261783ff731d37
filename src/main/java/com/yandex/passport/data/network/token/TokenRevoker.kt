package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.EnvironmentParams
import okhttp3.Request

/**
 * The request factory that the frame `TokenRevokeContinuation` names, with its one suspend function
 * `revokeToken` (one argument; the request's builder kept across a suspension):
 * [TokenRevokeRequestFactory] (the merged factory's name for it) implements it.
 */
internal interface TokenRevoker {
    suspend fun revokeToken(params: EnvironmentParams): Request
}
