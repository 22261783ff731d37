/*
 * Turns an HTTP response into a master-token result. The body is read as text, decoded as a
 * success-or-error envelope, and the decoded token is stamped with the injected clock's time.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.ErrorResponse as ApiError
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.NetworkConstants
import resultmapping.transform as map
import m4.readBodyString
import okhttp3.Response as C_2

internal class ClockedResponseParser(
    private val clock: Clock
) : AccountRequestFactory {
    override fun createRequest(response: C_2): ApiResult<MasterTokenResult, ApiError> = with(response) {
        readBodyString().let { rawBody ->
            NetworkConstants.serializer.decodeFromString(ApiResult.serializer(MasterTokenResult.serializer(), ApiError.serializer()), rawBody).map {
                // timestampSeconds is the clock's milliseconds divided by 1000, truncated; for
                // example, 12_345_678 ms gives 12_345. Any decoded timestamp is discarded.
                MasterTokenResult(
                    masterToken = it.masterToken,
                    uid = it.uid,
                    timestampSeconds = clock.currentTimeMillis() / 1000
                )
            }
        }
    }
}
