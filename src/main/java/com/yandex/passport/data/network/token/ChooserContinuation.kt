package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.EnvironmentParams
import okhttp3.Request

/**
 * The request factory that the frame `TokenRefreshContinuation` names, with its one suspend function
 * `refreshToken` (one argument; the request's builder kept across a suspension):
 * [TokenRefreshRequestFactory] (the merged factory's name for it) implements it.
 */
internal interface ChooserContinuation {
    suspend fun refreshToken(params: EnvironmentParams): Request
}
