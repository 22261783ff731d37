package com.yandex.passport.data.network.token

import com.yandex.passport.data.network.EnvironmentParams
import okhttp3.Request

/**
 * The request factory that the frame `TokenCheckContinuation` names, with its one suspend function
 * `checkToken` (one argument; the request's builder kept across a suspension):
 * [TokenValidationRequestFactory] (the merged factory's name for it) implements it.
 */
internal interface AccountsUpdater {
    suspend fun checkToken(params: EnvironmentParams): Request
}
