/*
 * Executes the given SmsAuthParams request on the backend client and unwraps the result,
 * rethrowing any failure.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.SmsAuthParams

internal class FetchAccountCoroutine(
    private val client: BackendRequest,
    private val request: SmsAuthParams
) {
    suspend fun fetch() = client.execute(request).getOrThrow()
}
